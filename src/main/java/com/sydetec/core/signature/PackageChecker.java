package com.sydetec.core.signature;

import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.sydetec.util.LogSink;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class PackageChecker {

	private final AppInfo info;
	private final ApkFileCache cache;
	private Set<String> allowlist;

	/**
	 * Null sets become empty sets. Building the cache also creates its temporary directory, which
	 * clean() removes.
	 */
	public PackageChecker(AppInfo appInfo,String appName,File apkFile,File cacheDir,Set<String> allowlist,Set<String> startsWithV,boolean saveFailure,LogSink logger) {
		allowlist=allowlist==null ? new HashSet<String>() : allowlist;
		startsWithV=startsWithV==null ? new TreeSet<String>() : startsWithV;
		this.info=appInfo;
		this.cache=new ApkFileCache(appName,apkFile,cacheDir,startsWithV,saveFailure,logger);
		this.allowlist=allowlist;
	}
	
	private boolean isAllowed(String check) { return allowlist.contains(check); }

	public void clean() {
		cache.clearTempDir();
	}

	public boolean matchesSignatures(Map<String,Set<String>> required) throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException {
		return cache.matches(required);
	}
	
	/**
	 * An empty list counts as satisfied. Otherwise at least one entry must be in the allowlist, so
	 * an empty allowlist fails every non-empty list.
	 */
	public boolean hasAllowed(Set<String> apiList) {
		if(apiList.size()==0) return true;
		for(final String api : apiList)
			if(isAllowed(api)) return true;
		return false;
	}

	public ApkFileCache getCache() { return cache; }

	public String getSigner() { return info.getSigner(); }
	
	public boolean isComTest() { return cache.isComTest(); }

}
