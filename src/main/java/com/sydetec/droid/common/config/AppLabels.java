/*
 * Each constant names one UI label stored in the preference group "UiConfig" under its own key,
 * holding either a resource id or a text value. Getters read the store once and then serve the
 * cached copy, while setters write to the store and the cache together. Enum constants are single
 * instances, so these caches are shared by the whole process.
 */
package com.sydetec.droid.common.config;

import android.content.Context;

import com.sydetec.droid.util.PreferenceStore;

public enum AppLabels{
	Icon("AppIcon"),
	Title("AppTitle"),
	ShortTitle("ShortTitle"),
	WebUrl("WebUrl"),
	NotificationIcon("NotificationIcon"),
	Logo("Logo"),
	;

	private static final String groupname = "UiConfig";

	private final String   prefKey;
	/**
	 * A null cache means the value has not been read yet; after the first read, a stored value
	 * changed outside this enum is not seen.
	 */
	private Integer cachedResId = null;
	private String  cachedText = null;
	private AppLabels(String key){
		this.prefKey = key;
	}
	/**
	 * Returns -1 when no id is stored, and that -1 is cached like any other value.
	 */
	public int getResId(Context context){
		if(cachedResId==null)
			cachedResId = PreferenceStore.getInstance().getInt(groupname, prefKey, -1);
		return cachedResId;
	}
	public void setResId(Context context,int resId){
		PreferenceStore.getInstance().putInt(groupname, prefKey, resId);
		cachedResId=resId;
	}
	public void setText(Context context,String text){
		PreferenceStore.getInstance().putString(groupname, prefKey, text);
		cachedText = text;
	}
	/**
	 * Returns the empty string when no text is stored, and that empty string is cached too.
	 */
	public String getText(Context context){
		if(cachedText==null)
			cachedText = PreferenceStore.getInstance().getString(groupname,prefKey,"");
		return cachedText;
	}

	// Other names the callers use for the two getters
	public int getIcon(Context context){ return getResId(context); }
	public int getResource(Context context){ return getResId(context); }
	public int getResourceId(Context context){ return getResId(context); }
	public int get(Context context){ return getResId(context); }
	public String getTitle(Context context){ return getText(context); }
	public String getValue(Context context){ return getText(context); }
	public String getUrl(Context context){ return getText(context); }
	public String getString(Context context){ return getText(context); }

}
