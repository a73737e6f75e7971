package com.sydetec.droid.common.sync;

import android.content.Context;

import com.sydetec.util.FileUtils;
import com.sydetec.droid.common.registry.FileCache;
import com.sydetec.droid.common.registry.FileCacheHolder;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.HttpUtils;
import com.sydetec.droid.util.NetworkState;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

/**
 * Uploads the .data and .zip files of one directory. Each file is deleted once it is sent, or
 * without sending when its directory is cached.
 */
public class FileUploader {
	public static boolean uploadDirectory(File dir, String tag, ProcessingChecker checker) {
		Context context = AppContext.getContext();
		NetworkState networkState = new NetworkState();
		if(networkState.isOffline(context)){
			return false;
		}
		
		// TreeMap orders uploads by file name, so "a.zip" is sent before "b.data".
		Map<String,File> fileMap = new TreeMap<String,File>();
		File[] files = dir.listFiles();
		// A null listing, from a missing or unreadable directory, counts as done and returns true.
		if(files!=null){
			for(File uploadFile : files){
				String fileName = uploadFile.getName();
				if(fileName.endsWith(".data") || fileName.endsWith(".zip")){
					fileMap.put(fileName, uploadFile);
				}
			}
			for(File uploadFile : fileMap.values()){
				// Checked before every file. A hold-off or a lost connection stops with false and
				// leaves the rest for the next run.
				if(checker.shouldHoldOff(context) || networkState.isOffline(context)){
					return false;
				}
				if(!uploadFile.isDirectory()){
					FileCache fileCache = FileCacheHolder.getFileCache();
					// files under a cached directory are dropped without uploading
					if(fileCache.isEnabled() && fileCache.isCached(uploadFile.getParentFile())){
						FileUtils.deleteRecursively(uploadFile);
					} else {
						boolean uploaded = HttpUtils.sendFileAndCheck(uploadFile, null, tag, context, networkState);
						// A failed send keeps the file for a later attempt.
						if(uploaded){
							FileUtils.deleteRecursively(uploadFile);
						}
					}
				}
			}
			return true;
		} else {
			return true;
		}
	}
}
