package com.sydetec.core.signature;

import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.sydetec.dex.DexReader;
import com.sydetec.util.LogSink;
import com.sydetec.util.FileUtils;
import com.sydetec.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.ParseException;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Extracts classes.dex and AndroidManifest.xml from the APK into a per-instance temp dir, builds a
 * method map from the dex, and caches it as <appName>.api in cacheDir.
 */
public class ApkFileCache {

	private final String testMarker="58354f2150254041505b345c505a58353428505e2937434329377d2445494341522d5354414e444152442d414e544956495255532d544553542d46494c452124482b482a";
	private final LogSink logger;
	private File dexFile;
	private File manifestFile;
	private final File cacheDir;
	private final String prefixList;
	private Map<String,Set<String>> apiData;
	private final String appName;
	private File apkFile;
	private File tempDir;
	private final Set<String> allowedPrefixes;
	private Boolean comTest=null;

	public ApkFileCache(String appName,File apkFile,File cacheDir,Set<String> allowedPrefixes,boolean comTest, LogSink logger) {
		allowedPrefixes=allowedPrefixes==null ? new HashSet<String>() : allowedPrefixes;
		// The time-based name keeps each instance's files apart inside the shared cacheDir.
		final String tempDirName="tmp-"+System.currentTimeMillis();
		this.cacheDir = cacheDir;
		this.tempDir = new File(cacheDir,tempDirName);
		this.tempDir.mkdirs();
		this.apkFile = apkFile;
		this.appName=appName;
		this.allowedPrefixes = allowedPrefixes;
		this.prefixList = StringUtils.join(",",allowedPrefixes);
		this.logger=logger;
	}
	
	private boolean startsWithAllowed(String str) {
		for(String allowedPrefix : allowedPrefixes)
			if(str.startsWith(allowedPrefix)) return true;
		return false;
	}
	
	private void extractFiles() throws IOException {
		// Extraction runs only once per instance.
		if(dexFile==null && manifestFile==null) {
			FileInputStream fis=new FileInputStream(this.apkFile);
			BufferedInputStream bis=new BufferedInputStream(fis);
			ZipInputStream zis=new ZipInputStream(bis);
			try { 
				// Scanning runs until the entries run out, so every entry is checked for the marker.
				while(true) {
					ZipEntry entry=zis.getNextEntry();
					if(entry==null) break;
					// Names are compared whole and ignoring case, so only entries at the archive
					// root match.
					if(entry.isDirectory()) continue;
					String name=entry.getName();
					int size=(int)entry.getSize();
					// An unknown size is -1, so those entries are skipped by this range check.
					if(size >= 68 && size <= 128) {
						byte[] bytes=new byte[size];
						int off=0;
						while(off<size) {
							int n=zis.read(bytes,off,size-off);
							if(n<0) break;
							off+=n;
						}
						String sizeS=new String(bytes);
						if(sizeS.equals(StringUtils.fromHex(testMarker)))
							comTest=true;
					}
					if(name.equalsIgnoreCase("classes.dex")) {
						File file=new File(this.tempDir,name);
						file.getParentFile().mkdirs();
						FileUtils.copyStreamAndClose(zis,new FileOutputStream(file),false,true);
						this.dexFile=file;
					} else if(name.equalsIgnoreCase("AndroidManifest.xml")) {
						File file=new File(this.tempDir,name);
						file.getParentFile().mkdirs();
						FileUtils.copyStreamAndClose(zis,new FileOutputStream(file),false,true);
						this.manifestFile=file;
					}
				}
				// Left false when no entry matched the marker.
				if(this.comTest==null) this.comTest=false;
			} finally {
				FileUtils.closeInput(zis);
				FileUtils.closeInput(bis);
				FileUtils.closeInput(fis);
			}
		}
	}

	private void loadApiData() throws IOException {
		if(apiData==null) {
			extractFiles();
			Map<String,Set<String>> res=new TreeMap<String,Set<String>>();
			// With no dex the map stays empty and nothing is written to the cache file.
			if(dexFile==null) {
				this.apiData=res;
			} else {
				RandomAccessFile raf=new RandomAccessFile(dexFile,"r");
				try {
					DexReader reader=new DexReader(raf);
					reader.readAll();
					res=reader.getMethodMap();
				} finally {
					FileUtils.closeRandomAccess(raf);
				}
				this.apiData=res;
				saveCache();
			}
		}
	}
	
	private void saveCache() throws IOException {
		// "package" and "comTest" share the key space with the API entries.
		Map<String,String> toSave=new TreeMap<>();
		toSave.put("package",this.prefixList);
		toSave.put("comTest",""+comTest);
		// With no prefixes every key is kept; otherwise only keys that start with an allowed
		// prefix are kept.
		boolean filterPrefix=this.allowedPrefixes!=null && this.allowedPrefixes.size() > 0;
		for(final Entry<String,Set<String>> pair : this.apiData.entrySet()) {
			final String key=pair.getKey();
			if(pair.getValue().size()==0) continue;
			if(filterPrefix && !startsWithAllowed(key)) continue;
			toSave.put(key,StringUtils.join(",",pair.getValue()));
		}
		// Written under a fresh name in the temp dir, then renamed to the cache file.
		File file=new File(this.tempDir,"tmp-"+System.currentTimeMillis()+".api");
		FileUtils.writeMap(file,toSave);
		file.renameTo(this.cacheFile());
	}
	
	private File cacheFile() { return new File(this.cacheDir,this.appName+".api"); }

	private void loadCache() throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException {
		if(this.apiData==null) {
			File cachedFile=this.cacheFile();
			if(cachedFile.exists()) {
				Map<String,String> api=FileUtils.readKeyValueMap(cachedFile,false,false);
				final String packageS=api.get("package");
				// A missing entry reads as false.
				comTest=Boolean.valueOf(api.get("comTest"));
				// A cache built for a different prefix list is deleted, and the data is rebuilt
				// from the APK.
				if(!this.prefixList.equals(packageS)) {
					cachedFile.delete();
					cachedFile=null;
				}
				if(cachedFile!=null) {
					Map<String,Set<String>> apiData1=new TreeMap<String,Set<String>>();
					// The "package" and "comTest" entries are loaded as keys too.
					for(Entry<String,String> pair : api.entrySet()) {
						Set<String> apis=new TreeSet<String>();
						for(String api1 : pair.getValue().split(",")) apis.add(api1);
						apiData1.put(pair.getKey(),apis);
					}
					this.apiData=apiData1;
				}
			}
		}
	}
	
	public void clearTempDir() { FileUtils.deleteRecursively(tempDir); }
	
	public boolean matches(Map<String,Set<String>> required) throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException {
		final Map<String,Set<String>> checkAgainst=this.getApiData();
		// Any one matching key is enough here.
		final boolean match=SignatureMatcher.matches(required,checkAgainst,true);
		return match;
	}
	
	/**
	 * Tries the cache file first. loadApiData does nothing if the cache already filled the map.
	 */
	public Map<String,Set<String>> getApiData() throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException  {
		if(this.apiData!=null) return this.apiData;
		long start=System.currentTimeMillis();
		boolean success=false;
		try {
			loadCache();
			loadApiData();
			success=this.apiData!=null;
			return this.apiData;
		} finally {
			// Logs the outcome and elapsed milliseconds even when loading throws.
			logger.accept((success?"SUCCESS":"FAILURE")+", app="+appName+", timeTaken="+(System.currentTimeMillis()-start));
		}
	}

	/**
	 * Set only after extraction or a cache load, so API data must be loaded first.
	 */
	public boolean isComTest() { return this.comTest; }

}
