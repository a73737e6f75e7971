/*
 * Static slot for the FileCache; getFileCache returns null until one is set.
 */
package com.sydetec.droid.common.registry;

public class FileCacheHolder{

	private static FileCache fileCache;

	public static FileCache getFileCache(){return fileCache;}

	public static void setFileCache(FileCache fileCache){ FileCacheHolder.fileCache=fileCache;}

}
