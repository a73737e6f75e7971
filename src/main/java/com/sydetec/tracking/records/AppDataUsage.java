/*
 * Holds one data-traffic record for an application: per-network download and upload counters, two
 * totals, a day id, a month id, a sync flag and a link to an AppInfo. Every setter stores its
 * value and then calls markChanged with the property's name. The generic getValue and setValue map
 * a case-insensitive property name onto those same getters and setters, but only after the Model
 * superclass has had the chance to answer. defineColumns lists each property with its Java type,
 * and onBeforeSave fills in the month id and zero defaults before a record is stored.
 */
package com.sydetec.tracking.records;

import com.sydetec.database.Model;
import java.util.Map;

public class AppDataUsage extends Model<AppDataUsage> {
	/**
	 * When dayId is present, onBeforeSave overwrites this from dayId on every save, so a value set
	 * by hand does not survive.
	 */
	private Integer monthId;
	private Integer dayId;
	private Long wifiDownload;
	private Long wifiUpload;
	private Long mobileDownload;
	private Long mobileUpload;
	private Long roamingDownload;
	private Long roamingUpload;
	/**
	 * The totals are plain stored fields, and nothing in this class adds the wifi, mobile and
	 * roaming counters into them. Callers must set them, or they are saved as zero.
	 */
	private Long totalDownload;
	private Long totalUpload;
	/**
	 * If left null, onBeforeSave sets this to true, so a freshly saved record counts as pending
	 * until something sets it to false.
	 */
	private Boolean syncPending;
	/**
	 * Holds a whole AppInfo object rather than its id. getValue and setValue expose it under the
	 * name application, and toString embeds its text.
	 */
	private AppInfo application;
    private Long id;
	public AppDataUsage() { }
	@Override
	public Long getId() {
		return this.id;
	}
	@Override
	public <V> V getValue(String propName) {
		// The superclass is asked first, and the local getters are used only when it returns null,
		// so a non-null answer from Model wins. The cast to V is unchecked: reading wifiDownload
		// into a String variable fails with ClassCastException at the caller, not here.
		V v = super.getValue(propName);
		if ( v == null ) {
			// Names are compared case-insensitively, so WIFIDOWNLOAD reaches getWifiDownload. An
			// unknown name leaves v null, the same result as a known field that holds null.
			if ( "id".equalsIgnoreCase(propName) ) {
				v = (V) getId();
			} else if ( "monthId".equalsIgnoreCase(propName) ) {
				v = (V) getMonthId();
			} else if ( "dayId".equalsIgnoreCase(propName) ) {
				v = (V) getDayId();
			} else if ( "wifiDownload".equalsIgnoreCase(propName) ) {
				v = (V) getWifiDownload();
			} else if ( "wifiUpload".equalsIgnoreCase(propName) ) {
				v = (V) getWifiUpload();
			} else if ( "mobileDownload".equalsIgnoreCase(propName) ) {
				v = (V) getMobileDownload();
			} else if ( "mobileUpload".equalsIgnoreCase(propName) ) {
				v = (V) getMobileUpload();
			} else if ( "roamingDownload".equalsIgnoreCase(propName) ) {
				v = (V) getRoamingDownload();
			} else if ( "roamingUpload".equalsIgnoreCase(propName) ) {
				v = (V) getRoamingUpload();
			} else if ( "totalDownload".equalsIgnoreCase(propName) ) {
				v = (V) getTotalDownload();
			} else if ( "totalUpload".equalsIgnoreCase(propName) ) {
				v = (V) getTotalUpload();
			} else if ( "syncPending".equalsIgnoreCase(propName) ) {
				v = (V) getSyncPending();
			} else if ( "application".equalsIgnoreCase(propName) ) {
				v = (V) getApplication();
			}
		}
		return v;
	}
	public void setApplication(AppInfo application) {
		this.application = application;
		markChanged("application");
	}
	public void setSyncPending(Boolean syncPending) {
		this.syncPending = syncPending;
		markChanged("syncPending");
	}
	public void setMonthId(Integer monthId) {
		this.monthId = monthId;
		markChanged("monthId");
	}
	@Override
	public void setId(Long id) {
		this.id = id;
		markChanged("id");
	}
	@Override
	protected void defineColumns(Map<String,Class<?>> colMeta) {
		// Superclass entries go in first, so a name put again below replaces the superclass's type
		// for that key.
		super.defineColumns(colMeta);
		colMeta.put("id",Long.class);
		colMeta.put("monthId",Integer.class);
		colMeta.put("dayId",Integer.class);
		colMeta.put("wifiDownload",Long.class);
		colMeta.put("wifiUpload",Long.class);
		colMeta.put("mobileDownload",Long.class);
		colMeta.put("mobileUpload",Long.class);
		colMeta.put("roamingDownload",Long.class);
		colMeta.put("roamingUpload",Long.class);
		colMeta.put("totalDownload",Long.class);
		colMeta.put("totalUpload",Long.class);
		colMeta.put("syncPending",Boolean.class);
		colMeta.put("application",Object.class);
		// Map.put replaces the earlier entry for the same key, so after these two lines
		// application is recorded as AppInfo.
		colMeta.put("application",AppInfo.class);
	}
	@Override
	public <V> boolean setValue(String propName, V value) {
		// Returns true when either the superclass or one of the branches below accepted the value.
		// An unknown name returns false and changes nothing. Going through the named setters means
		// markChanged runs just as it does for direct calls.
		boolean set = super.setValue(propName, value);
		if ( set ) {
		} else if ( "id".equalsIgnoreCase(propName) ) {
			// Each branch casts to the field's exact type, so an Integer passed for a Long
			// property throws ClassCastException. A null value passes the cast and clears the
			// field.
			setId((java.lang.Long) value);
			set = true;
		} else if ( "monthId".equalsIgnoreCase(propName) ) {
			setMonthId((java.lang.Integer) value);
			set = true;
		} else if ( "dayId".equalsIgnoreCase(propName) ) {
			setDayId((java.lang.Integer) value);
			set = true;
		} else if ( "wifiDownload".equalsIgnoreCase(propName) ) {
			setWifiDownload((java.lang.Long) value);
			set = true;
		} else if ( "wifiUpload".equalsIgnoreCase(propName) ) {
			setWifiUpload((java.lang.Long) value);
			set = true;
		} else if ( "mobileDownload".equalsIgnoreCase(propName) ) {
			setMobileDownload((java.lang.Long) value);
			set = true;
		} else if ( "mobileUpload".equalsIgnoreCase(propName) ) {
			setMobileUpload((java.lang.Long) value);
			set = true;
		} else if ( "roamingDownload".equalsIgnoreCase(propName) ) {
			setRoamingDownload((java.lang.Long) value);
			set = true;
		} else if ( "roamingUpload".equalsIgnoreCase(propName) ) {
			setRoamingUpload((java.lang.Long) value);
			set = true;
		} else if ( "totalDownload".equalsIgnoreCase(propName) ) {
			setTotalDownload((java.lang.Long) value);
			set = true;
		} else if ( "totalUpload".equalsIgnoreCase(propName) ) {
			setTotalUpload((java.lang.Long) value);
			set = true;
		} else if ( "syncPending".equalsIgnoreCase(propName) ) {
			setSyncPending((java.lang.Boolean) value);
			set = true;
		} else if ( "application".equalsIgnoreCase(propName) ) {
			setApplication((com.sydetec.tracking.records.AppInfo) value);
			set = true;
		}
		return set;
	}
	public void setDayId(Integer dayId) {
		this.dayId = dayId;
		markChanged("dayId");
	}
	public void setWifiDownload(Long wifiDownload) {
		this.wifiDownload = wifiDownload;
		markChanged("wifiDownload");
	}
	public void setWifiUpload(Long wifiUpload) {
		this.wifiUpload = wifiUpload;
		markChanged("wifiUpload");
	}
	// The month id is derived from the day id; missing counters default to zero.
	@Override
	protected void onBeforeSave() {
		// Integer division drops the last two digits, so dayId 1234 gives monthId 12. A null dayId
		// leaves monthId as it was. Since the setter is used, monthId is marked changed on every
		// save that has a dayId, even when the number is unchanged.
		if ( this.dayId != null ) setMonthId((Integer)(this.dayId/100));
		// Only null counters become 0, and they go through their setters, so they are marked
		// changed too. Counters already set, including explicit zeros, are kept.
		if ( wifiDownload == null ) setWifiDownload(0l);
		if ( wifiUpload == null ) setWifiUpload(0l);
		if ( mobileDownload == null ) setMobileDownload(0l);
		if ( mobileUpload == null ) setMobileUpload(0l);
		if ( roamingDownload == null ) setRoamingDownload(0l);
		if ( roamingUpload == null ) setRoamingUpload(0l);
		if ( totalDownload == null ) setTotalDownload(0l);
		if ( totalUpload == null ) setTotalUpload(0l);
		if ( syncPending == null ) setSyncPending(true);
	}
	public void setMobileDownload(Long mobileDownload) {
		this.mobileDownload = mobileDownload;
		markChanged("mobileDownload");
	}
	public void setMobileUpload(Long mobileUpload) {
		this.mobileUpload = mobileUpload;
		markChanged("mobileUpload");
	}
	public void setRoamingDownload(Long roamingDownload) {
		this.roamingDownload = roamingDownload;
		markChanged("roamingDownload");
	}
	public Integer getMonthId() {
		return this.monthId;
	}
	public void setRoamingUpload(Long roamingUpload) {
		this.roamingUpload = roamingUpload;
		markChanged("roamingUpload");
	}
	public Integer getDayId() {
		return this.dayId;
	}
	public void setTotalDownload(Long totalDownload) {
		this.totalDownload = totalDownload;
		markChanged("totalDownload");
	}
	public Long getWifiDownload() {
		return this.wifiDownload;
	}
	public void setTotalUpload(Long totalUpload) {
		this.totalUpload = totalUpload;
		markChanged("totalUpload");
	}
	public Long getWifiUpload() {
		return this.wifiUpload;
	}
	public Long getMobileDownload() {
		return this.mobileDownload;
	}
	public Long getMobileUpload() {
		return this.mobileUpload;
	}
	public Long getRoamingDownload() {
		return this.roamingDownload;
	}
	public Long getRoamingUpload() {
		return this.roamingUpload;
	}
	public Long getTotalDownload() {
		return this.totalDownload;
	}
	public Long getTotalUpload() {
		return this.totalUpload;
	}
	public Boolean getSyncPending() {
		return this.syncPending;
	}
	public AppInfo getApplication() {
		return this.application;
	}
	@Override
	public String toString() {
		// Builds one string of " name:value," pairs in field order, and null fields print as null.
		StringBuffer buf = new StringBuffer();
		buf.append(" id:"+getId()+",");
		buf.append(" monthId:"+getMonthId()+",");
		buf.append(" dayId:"+getDayId()+",");
		buf.append(" wifiDownload:"+getWifiDownload()+",");
		buf.append(" wifiUpload:"+getWifiUpload()+",");
		buf.append(" mobileDownload:"+getMobileDownload()+",");
		buf.append(" mobileUpload:"+getMobileUpload()+",");
		buf.append(" roamingDownload:"+getRoamingDownload()+",");
		buf.append(" roamingUpload:"+getRoamingUpload()+",");
		buf.append(" totalDownload:"+getTotalDownload()+",");
		buf.append(" totalUpload:"+getTotalUpload()+",");
		buf.append(" syncPending:"+getSyncPending()+",");
		// The linked AppInfo is rendered by its own toString inside square brackets, or as [null]
		// when unset.
		buf.append(" application:["+getApplication()+"],");
		return buf.toString();
	}
}
