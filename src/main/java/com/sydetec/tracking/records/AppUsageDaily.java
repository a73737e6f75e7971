/*
 * Holds one application's traffic for one day, split into wifi, mobile and roaming amounts. The
 * application is referred to by a plain Long applicationId, not by an AppInfo object as in
 * AppDataUsage. getValue and setValue defer first to the Model superclass and then match
 * case-insensitive names to the accessors here. Each setter records the change through
 * markChanged. The class overrides no save hook, so it sets no defaults of its own.
 */
package com.sydetec.tracking.records;

import com.sydetec.database.Model;
import java.util.Map;

public class AppUsageDaily extends Model<AppUsageDaily> {
	public AppUsageDaily() { }
	private Long applicationId;
	/**
	 * Kept exactly as given; unlike in AppDataUsage, no month id is derived from it here.
	 */
	private Integer dayId;
	/**
	 * Each of these three counters is a single number with no split into upload and download.
	 */
	private Long wifi;
	private Long mobile;
	private Long roaming;
    private Long id;
	@Override
	public Long getId() {
		return this.id;
	}
	@Override
	public <V> V getValue(String propName) {
		// Falls back to the local getters only when the superclass returns null; an unknown name
		// returns null.
		V v = super.getValue(propName);
		if ( v == null ) {
			if ( "id".equalsIgnoreCase(propName) ) {
				v = (V) getId();
			} else if ( "applicationId".equalsIgnoreCase(propName) ) {
				v = (V) getApplicationId();
			} else if ( "dayId".equalsIgnoreCase(propName) ) {
				v = (V) getDayId();
			} else if ( "wifi".equalsIgnoreCase(propName) ) {
				v = (V) getWifi();
			} else if ( "mobile".equalsIgnoreCase(propName) ) {
				v = (V) getMobile();
			} else if ( "roaming".equalsIgnoreCase(propName) ) {
				v = (V) getRoaming();
			}
		}
		return v;
	}
	public void setDayId(Integer dayId) {
		this.dayId = dayId;
		markChanged("dayId");
	}
	@Override
	public void setId(Long id) {
		this.id = id;
		markChanged("id");
	}
	@Override
	protected void defineColumns(Map<String,Class<?>> colMeta) {
		super.defineColumns(colMeta);
		colMeta.put("id",Long.class);
		colMeta.put("applicationId",Long.class);
		colMeta.put("dayId",Integer.class);
		colMeta.put("wifi",Long.class);
		colMeta.put("mobile",Long.class);
		colMeta.put("roaming",Long.class);
	}
	@Override
	public <V> boolean setValue(String propName, V value) {
		// A false result means neither the superclass nor any branch below recognised the name.
		// Each cast is to the exact field type, so a mismatched value throws ClassCastException.
		boolean set = super.setValue(propName, value);
		if ( set ) {
		} else if ( "id".equalsIgnoreCase(propName) ) {
			setId((java.lang.Long) value);
			set = true;
		} else if ( "applicationId".equalsIgnoreCase(propName) ) {
			setApplicationId((java.lang.Long) value);
			set = true;
		} else if ( "dayId".equalsIgnoreCase(propName) ) {
			setDayId((java.lang.Integer) value);
			set = true;
		} else if ( "wifi".equalsIgnoreCase(propName) ) {
			setWifi((java.lang.Long) value);
			set = true;
		} else if ( "mobile".equalsIgnoreCase(propName) ) {
			setMobile((java.lang.Long) value);
			set = true;
		} else if ( "roaming".equalsIgnoreCase(propName) ) {
			setRoaming((java.lang.Long) value);
			set = true;
		}
		return set;
	}
	public void setApplicationId(Long applicationId) {
		this.applicationId = applicationId;
		markChanged("applicationId");
	}
	public void setWifi(Long wifi) {
		this.wifi = wifi;
		markChanged("wifi");
	}
	public void setMobile(Long mobile) {
		this.mobile = mobile;
		markChanged("mobile");
	}
	public void setRoaming(Long roaming) {
		this.roaming = roaming;
		markChanged("roaming");
	}
	public Long getApplicationId() {
		return this.applicationId;
	}
	public Integer getDayId() {
		return this.dayId;
	}
	public Long getWifi() {
		return this.wifi;
	}
	public Long getMobile() {
		return this.mobile;
	}
	public Long getRoaming() {
		return this.roaming;
	}
	@Override
	public String toString() {
		// Fields print as " name:value," in field order, and applicationId appears as the raw
		// number rather than an embedded AppInfo.
		StringBuffer buf = new StringBuffer();
		buf.append(" id:"+getId()+",");
		buf.append(" applicationId:"+getApplicationId()+",");
		buf.append(" dayId:"+getDayId()+",");
		buf.append(" wifi:"+getWifi()+",");
		buf.append(" mobile:"+getMobile()+",");
		buf.append(" roaming:"+getRoaming()+",");
		return buf.toString();
	}
}
