package com.sydetec.database;

import android.content.Context;

import java.io.IOException;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class PatchFinder  {
	
	/**
	 * Returns patch asset names newer than version, sorted by patch version, or null when the
	 * asset list cannot be read.
	 */
	public static TreeMap<Integer,String> findPatches(Context ctx, String dbname, int version) {
		TreeMap<Integer, String> patchMap = new TreeMap<Integer, String>();
		String[] list = null;
		try {
			list = ctx.getAssets().list("patches");
		} catch (IOException e) {
			Logger.getLogger(PatchFinder.class).error("Could not get patch list : ", e);
			return null;
		}
		// patch files are named mp_<version>_<dbname or common>.<ext>
		for(String patch : list) {
			int s = patch.lastIndexOf('.');
			// Also skips names that start with the dot.
			if(s<=0) {
				continue;
			}
			String sqlext = patch.substring(s+1);
			String baseName = patch.substring(0, s);
			// "mp_12_common.sql" gives ["mp","12","common"]; a dbname containing '_' yields more
			// than three parts and never matches.
			String[] paths = baseName.split("_");
			if(paths.length != 3) {
				continue;	// skip the invalid file name
			}
			String name = paths[0];
			if(!name.equals("mp")) {
				continue;
			}
			String vn = paths[1];
			int    v  = -1;
			try {
				v = Integer.parseInt(vn);
			} catch(Throwable t) {
				// an unparsable number keeps -1
			}
			// An unparsable version stays -1 and is skipped whenever version is -1 or more.
			if(v <= version) {
				continue;  // skip this patch - it is <= current database version
			}
			String db = paths[2];
			if(!db.equals("common") && !db.equals(dbname))  {
				continue;  // the patch is neither for this dbname nor common
			}
			// A common patch and a dbname patch with the same number share a key, and the later
			// listed file wins.
			patchMap.put(v, patch);
		}
 		return patchMap;
	}

}
