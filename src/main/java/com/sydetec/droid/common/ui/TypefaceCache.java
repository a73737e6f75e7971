/*
 * Loads the font at the path given by the registry from the app's assets, and caches it by path so
 * that each font file is read only once.
 */
package com.sydetec.droid.common.ui;

import android.content.Context;
import android.graphics.Typeface;

import com.sydetec.util.ErrorLogger;
import com.sydetec.droid.common.registry.InfoWindowAdapterHolder;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {

	private static Map<String, Typeface> cache = new HashMap<String, Typeface>();

	public static Typeface loadTypeface(Context context){
		final String fontPath = InfoWindowAdapterHolder.getInfoWindowAdapter().getFontPath();
		Typeface face = cache.get(fontPath);
		if(face==null){
			try{
				face = Typeface.createFromAsset(context.getAssets(), fontPath);
				cache.put(fontPath, face);
			}catch(Throwable t){
				ErrorLogger.printIfPresent(t);
			}
		}
		return face;
	}

	// The name most callers use
	public static Typeface getTypeface(Context context){ return loadTypeface(context); }
}
