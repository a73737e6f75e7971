/*
 * Keeps app-wide state as preferences in the group "CommonConfig": license expiry and product key,
 * database version, version-deactivation flags, a message-number watermark and a sequence counter.
 * Every getter reads the store with a fixed default, so nothing is cached here and values written
 * elsewhere are seen at once.
 */
package com.sydetec.droid.common.config;

import com.sydetec.core.LocaleConstants;
import com.sydetec.droid.util.PreferenceStore;

public abstract class CommonConfig{
	private static final String groupname = "CommonConfig";

	public long getLicenseExpiryTime(){
		return PreferenceStore.getInstance().getLong(groupname,"licenseExpiryTime",-1);
	}

	public boolean isLicensed(){
		// Expiry is in epoch milliseconds; the default -1 is always in the past, so an unset
		// expiry means unlicensed.
		return getLicenseExpiryTime()>System.currentTimeMillis();
	}

	public boolean isFullLicensed(){
		// Lowercased with an English locale so "Trial" or "PROMO" also match; with the empty
		// default key, only the expiry decides.
		String productKey = getLicensedProductKey().toLowerCase(LocaleConstants.ENGLISH);
		return isLicensed() && !productKey.contains("trial") && !productKey.contains("promo");
	}

	public boolean setLicensedProductKey(String lpk){
		PreferenceStore.getInstance().putString(groupname, "licensedProductKey", lpk);
		return true;
	}

	public void setLicenseExpiryTime(long expiryTime){
		PreferenceStore.getInstance().putLong(groupname, "licenseExpiryTime", expiryTime);
	}

	public int getDbVersion(){
		// Defaults to 1 when unset, so patch lookup on a fresh install starts from version 1.
		return PreferenceStore.getInstance().getInt(groupname, "dbVersion", 1);
	}

	public void setDbVersion(int dbVersion){
		PreferenceStore.getInstance().putInt(groupname, "dbVersion", dbVersion);
	}

	public void setLicenseAboutToExpire(boolean b){
		PreferenceStore.getInstance().putBoolean(groupname, "licenseAboutToExpire", b);
	}

	public void setNewVersionInt(int nvi){
		PreferenceStore.getInstance().putInt(groupname, "newVersionInt",nvi);
	}

	public void setGcmId(String gcmId){
		PreferenceStore.getInstance().putString(groupname, "gcmId",gcmId);
	}

	/**
	 * Increments the stored sequence id and returns the new value.
	 * @return
	 */
	public long nextSeqId(){
		long seqid=PreferenceStore.getInstance().getLong(groupname, "seqid" , 0);
		// An unset counter reads as 0, so the first call returns 1 and the next returns 2.
		seqid=seqid+1;
		PreferenceStore.getInstance().putLong(groupname, "seqid",seqid);
		return seqid;
	}


	public String getLicensedProductKey(){
		return PreferenceStore.getInstance().getString(groupname, "licensedProductKey","");
	}

	public String getGcmId(){
		return PreferenceStore.getInstance().getString(groupname, "gcmId","");
	}

	public void setActivityVisible(boolean isVisible){
		PreferenceStore.getInstance().putBoolean(groupname, "isActivityVisible",isVisible);
	}

	public boolean isActivityVisible(){
		return PreferenceStore.getInstance().getBoolean(groupname,
				"isActivityVisible",false);
	}

	public int getNewVersionInt(){

		// Returns -1 when no newer version number has been stored.
		return PreferenceStore.getInstance().getInt(groupname, "newVersionInt",-1);
	}

	public void setDeactivateThisVersion(boolean b){
		PreferenceStore.getInstance().putBoolean(groupname,
				"deactivateThisVersion",b);
	}


	public boolean isDeactivateThisVersion(){
		return PreferenceStore.getInstance().getBoolean(groupname,
				"deactivateThisVersion",false);
	}

	public boolean isKillThisVersion(){
		return PreferenceStore.getInstance().getBoolean(groupname,
				"killThisVersion",false);
	}

	public boolean isLicenseAboutToExpire(){
		return PreferenceStore.getInstance().getBoolean(groupname, "licenseAboutToExpire", false);
	}

	public boolean isMsgNumNewer(int msgNum){
		// An unset watermark is 0, so any positive number counts as newer.
		int lastMsgNum = PreferenceStore.getInstance().getInt(groupname, "lastMsgNum", 0);
		return msgNum > lastMsgNum;
	}

	public boolean updateLastMsgNum(int newMsgNum){
		PreferenceStore store = PreferenceStore.getInstance();
		int lastMsgNum = store.getInt(groupname, "lastMsgNum", 0);
		// Stores the new number even when it is not newer: with last 7 and new 5, it stores 5 and
		// returns false.
		store.putInt(groupname, "lastMsgNum", newMsgNum);
		return newMsgNum > lastMsgNum;
	}


    public void setDeactivateFlag(boolean b) {
		// Writes the same key as setDeactivateThisVersion.
		PreferenceStore.getInstance().putBoolean(groupname, "deactivateThisVersion", b);
    }
}
