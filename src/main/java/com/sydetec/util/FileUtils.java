/*
 * Static helpers for copying streams, reading and writing text, properties and XML, and walking
 * and deleting directory trees. Copying funnels through copyStream and line reading through
 * readLinesFromReader, which hands each kept line to a callback sink. The close helpers swallow
 * IOException so they can run in finally blocks, and the readers built on readLines return empty
 * results for a missing file.
 */
package com.sydetec.util;

import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.sydetec.database.DatabaseSession;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class FileUtils {

	/**
	 * Overwrites an existing target and returns the number of bytes copied; both streams are
	 * closed by copyStreamAndClose.
	 */
	public static long copyFile(File source,File target)throws IOException{
		InputStream  input  = new FileInputStream(source);
		OutputStream output = new FileOutputStream(target);
		return copyStreamAndClose(input,output,true,true);
	}

	/**
	 * Reads until read returns -1 without flushing or closing either stream; a 10000-byte source
	 * is usually read as 4096, 4096 and 1808 bytes, returning 10000.
	 */
	public static long copyStream(InputStream input, OutputStream output)throws IOException{
		long copiedBytes = 0L;
		
		byte[] buffer = new byte[4096];
		int len = -1;
		
		while(true){
			len = input.read(buffer);
			
			if (-1==len){
				break;
			}
			
			output.write(buffer,0,len);
			copiedBytes += len;
		}
		return copiedBytes;
	}
	
	/**
	 * Closes the chosen streams in finally even when copying throws; close failures are swallowed,
	 * so only the copy's own exception reaches the caller.
	 */
	public static long copyStreamAndClose(InputStream input, OutputStream output,boolean closeInput,boolean closeOutput)throws IOException{		
		try{			
			return copyStream(input,output);
		}finally {
			if (closeInput){
				closeInput(input);		
			}
			
			if (closeOutput){
				closeOutput(output);
			}		
		}
	}

	private static Callback<String, Object> collectionSink(final Collection<String> target) {
		return new CollectionLineSink(target);
	}
	
	/**
	 * A negative limit means unlimited, zero returns an empty list, and a positive limit caps the
	 * file count; directories themselves are never listed.
	 */
	public static List<File> listFiles(File dir,int limit,FilenameFilter filenameFilter){
		List<File> files = new ArrayList<File>();
		collectFiles(dir,files,limit,filenameFilter);
		return files;
	}
	
	/**
	 * Lines split at their first '=', so "a=b=c" gives key a and value b=c; lines without '=' or
	 * starting with it are dropped, a repeated key keeps its last value, and keys come back
	 * sorted.
	 */
	public static Map<String,String> readKeyValueMap(File file,boolean lowerCase,boolean allowEmpty)throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException {
		Map<String,String> map = new TreeMap<String,String>();
		readLines(file,new MapLineSink(map),lowerCase,allowEmpty);
		return map;
	}

	public static Properties loadProperties(File propertiesFile)throws IOException{
		if (!propertiesFile.exists()){
			return new Properties();
		}
		
		InputStream inputStream = new FileInputStream(propertiesFile);
		return loadPropertiesFrom(inputStream,true);
	}
	
	/**
	 * Properties.load reads the stream as ISO 8859-1 with escapes; the stream is closed in finally
	 * only when closeInput is true.
	 */
	public static Properties loadPropertiesFrom(InputStream inputStream,boolean closeInput) throws IOException{
		Properties props = null;
		try{
			props = new Properties();
			props.load(inputStream);
			return props;
		}finally{
			if (closeInput){
				closeInput(inputStream);
			}
		}
	}
	
	public static void releaseQuietly(DatabaseSession databaseSession) {
		if(null!=databaseSession){
			databaseSession.close();
		}
	}

	public static void readLines(File file,Callback<String,Object> lineSink,boolean lowerCase,boolean allowEmpty)throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException {
		// A missing file is not an error: the sink is never called. FileReader decodes with the
		// platform default charset.
		if (file.exists()){
			readLinesFromReader(new FileReader(file),lineSink,lowerCase,allowEmpty,true);
		}						
	}

	public static void writeLines(File target,Collection<String> lines)throws IOException{
		FileWriter fileWriter = null;
		try{
			fileWriter = new FileWriter(target);
			// println ends each line with the platform line separator; FileWriter replaces any
			// existing content.
			PrintWriter printWriter = new PrintWriter(fileWriter,true);
			for(String eachLine : lines){
				printWriter.println(eachLine);
			}
			printWriter.flush();
			printWriter.close();
		}finally{
			closeWriter(fileWriter);
		}
	}

	/**
	 * Depth-first: plain files are appended to coll; the filter also applies to subdirectories, so
	 * a rejected directory is never entered, and order follows File.listFiles, which guarantees
	 * none.
	 */
	public static void collectFiles(File dir,List<File> coll,int limit,FilenameFilter filenameFilter){
		// With limit 0 this returns at once because any size is at least 0; a negative limit
		// bypasses the check.
		if (limit >= 0 && coll.size() >= limit){
			return;
		}
		
		File[] files = null;
		
		if (null==filenameFilter){
			files = dir.listFiles();
		}else{
			files = dir.listFiles(filenameFilter);
		}
		
		if (files!=null){
			final int len = files.length;
			for(int i=0;i<len;i++){
				File eachFile = files[i];
				
				if (eachFile.isDirectory()){
					collectFiles(eachFile,coll,limit,filenameFilter);
				}
				else {
					// With limit 3, three files are added and the fourth ends this loop; deeper
					// calls stop at the top check, so coll never grows past the limit.
					if(limit>0 && coll.size() >= limit){
						break;
					}
					else {
						coll.add(eachFile);
					}
				}
			}
		}
	}
	
	/**
	 * Writes key=value lines in the map's iteration order by string concatenation, so null keys or
	 * values appear as "null"; readKeyValueMap splits them back at the first '='.
	 */
	public static void writeMap(File target,Map<?,?> map)throws IOException{		
		final String EQ = "=";
		
		Writer fileWriter = null;
		Writer bufferedWriter = null;
		PrintWriter printWriter = null;
		
		try{
			
			fileWriter = new FileWriter(target);
			bufferedWriter = new BufferedWriter(fileWriter);
			printWriter= new PrintWriter(bufferedWriter,true);
						
			for(Map.Entry<?,?> eachEntry : map.entrySet()){
				Object key = eachEntry.getKey();
				Object value = eachEntry.getValue();
				
				printWriter.println(key + EQ + value);
			}
						
			printWriter.flush();
			bufferedWriter.flush();
			
		}finally{
			closeWriter(bufferedWriter);
			closeWriter(printWriter);
			closeWriter(fileWriter);
		}		
	}
	
	public static void storeProperties(File propsFile,Properties props)throws IOException{
		OutputStream outputStream = null;
		
		try{
			outputStream = new FileOutputStream(propsFile);
			// store writes the empty comment line and a date line before the entries, escaping
			// characters outside ISO 8859-1.
			props.store(outputStream,"");
			outputStream.flush();

		}finally{
			closeOutput(outputStream);
		}
		
	}
	
	/**
	 * Null is ignored and IOException from close is discarded, so it can run in a finally block
	 * without replacing the exception already in flight.
	 */
	public static void closeInput(InputStream is) {
		try{
			if (is!=null){
				is.close();
			}
		}catch(IOException ex){
			// NO-OP
		}		
	}
	
	public static void readLinesFromStream(InputStream inputStream,Callback<String,Object> lineSink,boolean lowerCase,boolean allowEmpty,boolean closeStream)throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException {
		if (closeStream){
			try{
				readLinesFromStream(inputStream,lineSink,lowerCase,allowEmpty,false);
			}finally{
				closeInput(inputStream);
			}
		} else {
			// InputStreamReader decodes with the platform default charset; the wrapping reader is
			// not closed here.
			readLinesFromReader(new InputStreamReader(inputStream),lineSink,lowerCase,allowEmpty,closeStream);
		}
	}

	public static void closeOutput(OutputStream outputStream) {
		try{
			if (outputStream!=null){
				outputStream.close();
			}
		}catch(IOException ex){
			// NO-OP	
		}
	}

	public static void closeRandomAccess(RandomAccessFile file) {
		if (null!=file){
			try {
				file.close();
			} catch (IOException e) {
				// NO-OP
			}
		}
	}
	
	public static void closeReader(Reader rd) {
		try{
			if (rd!=null){
				rd.close();
			}
		}catch(IOException ex){
			// NO-OP 
		}
	}

	/**
	 * With closeReader true it recurses once with the flag cleared and closes the reader in
	 * finally, so the read loop never closes anything itself.
	 */
	public static void readLinesFromReader(Reader reader,Callback<String,Object> lineSink,boolean lowerCase,boolean allowEmpty,boolean closeReader)throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException {
		if (closeReader){
			try{
				readLinesFromReader(reader,lineSink,lowerCase,allowEmpty,false);
			}finally{
				closeReader(reader);
			}
		}
		else {		
			BufferedReader bufReader = new BufferedReader(reader);
			while(true){
				String line = bufReader.readLine();
				if (line==null){
					break;
				}			
				// lowerCase only trims surrounding whitespace and changes no case: "  Key  "
				// reaches the sink as "Key".
				if (lowerCase){
					line=line.trim();
				}			
				// Runs after trimming, so a line of three spaces is skipped only when both flags
				// are true; with allowEmpty alone its length is 3 and it passes on.
				if (allowEmpty && line.length()==0){
					continue;
				}
				lineSink.apply(line);
			}
		}
	}


	public static void closeWriter(Writer writer) {
		try{
			if (null!=writer){
				writer.close();
			}
		}catch(IOException ex){
			// NO-OP
		}
	}

	public static void writeString(String string,File target)throws IOException{
		Charset utf8Charset = Charset.forName("UTF-8");
		byte[] bytes = string.getBytes(utf8Charset);
		writeBytes(bytes,target);
	}
	
	public static void disconnectQuietly(HttpURLConnection conn) {
		if (null!=conn){
			try{
				conn.disconnect();
			}catch(Exception ex){
				// NO-OP
			}
		}
	}
	
	public static void writeBytes(byte[] bytes, File target) throws IOException {
		FileOutputStream fos = null; 
				
		try{
			fos = new FileOutputStream(target);
			fos.write(bytes);
			fos.flush();
		}finally{
			closeOutput(fos);
		}
		
	}

	public static String readString(File source)throws IOException{		
		InputStream inputStream = new FileInputStream(source);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		copyStreamAndClose(inputStream,baos,true,true); // closes both input and output
		return baos.toString();
	}

	public static String readStringFrom(InputStream inputStream,boolean closeStream)throws IOException{		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();		
		copyStreamAndClose(inputStream,baos,closeStream,true); // always closes the output
		return baos.toString();
	}
	
	/**
	 * LinkedHashSet keeps first-seen order and drops repeated lines, while readLineList keeps
	 * them.
	 */
	public static LinkedHashSet<String> readLineSet(File file,boolean lowerCase,boolean allowEmpty)throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException {
		LinkedHashSet<String> contentSet = new LinkedHashSet<String>();
		readLines(file,collectionSink(contentSet),lowerCase,allowEmpty);
		return contentSet;
	}

	public static List<String> readLineList(File file,boolean lowerCase,boolean allowEmpty)throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException {
		List<String> contentList = new ArrayList<String>();
		readLines(file,collectionSink(contentList),lowerCase,allowEmpty);
		return contentList;
	}
		
	/**
	 * Factory defaults leave parsing neither namespace-aware nor validating; the stream is closed
	 * in finally only when closeStream is true.
	 */
	public static Document parseXml(InputStream inputStream,boolean closeStream) throws IOException,ParserConfigurationException, SAXException{		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try{
			// keep external entities out of parsed documents where the parser supports it
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}catch(ParserConfigurationException ex){
			// NO-OP: feature not supported by this parser
		}
		DocumentBuilder builder = factory.newDocumentBuilder();
		try{
	      	Document doc = builder.parse(new InputSource(inputStream));
	      	return doc;
		}finally {
			if(closeStream){
				closeInput(inputStream);
			}
		}
	}
	
	/**
	 * Children go first because File.delete cannot remove a non-empty directory; the first failure
	 * returns false and leaves the rest in place, and a null or missing path returns true.
	 */
	public static boolean deleteRecursively(File fileOrDir) {
		if (fileOrDir != null && fileOrDir.exists()){
			if (fileOrDir.isDirectory()) {
		        File[] eachDirent = fileOrDir.listFiles();
		        // A null listing, as from an I/O error, counts as no entries, so the directory's
		        // own delete decides the result.
		        int direntLen = eachDirent == null ? 0 : eachDirent.length;
		        
		        for (int i=0; i < direntLen; i++) {
		            if (!deleteRecursively(eachDirent[i])){
		            	return false;
		            }
		        }
		    }
		
			return fileOrDir.delete();
		}
		return true;
	}
	
	public static Document parseXmlFile(File file) throws IOException,ParserConfigurationException, SAXException{
		InputStream inputStream = new FileInputStream(file);	      	
		return parseXml(inputStream,true);
	}

	public static byte[] readBytes(InputStream inputStream,boolean closeStream)throws IOException{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();		
		copyStreamAndClose(inputStream,baos,closeStream,true); // always closes the output
		return baos.toByteArray();
	}

	/**
	 * Direct children only, without recursion; a missing directory or a null listing yields an
	 * empty list.
	 */
	public static List<File> listChildren(File dir) {
		List<File> files = new ArrayList<File>();
		if(dir.exists()){
			File[] fileArray = dir.listFiles();
			if (fileArray != null){
				files.addAll(CollectionUtils.listOf(fileArray));
			}
		}
		return files;
	}

}
