/*
 * Holds one application's traffic for one month, split into wifi, mobile and roaming amounts, with
 * the application identified by a Long applicationId. The accessors follow the same pattern as the
 * daily record: each setter calls markChanged with its property name. getValue and setValue
 * consult the Model superclass before matching case-insensitive names here. No save hook is
 * overridden, so unset counters keep whatever value they were given.
 */
package com.sydetec.tracking.records;

import com.sydetec.database.Model;
import java.util.Map;

public class AppUsageMonthly extends Model<AppUsageMonthly> {
	public AppUsageMonthly() { }
	private Long applicationId;
	/**
	 * Stored only as set. This class never computes it, whereas AppDataUsage derives its monthId
	 * as dayId divided by 100.
	 */
	private Integer monthId;
	/**
	 * Each network type has one combined counter, with no split into upload and download.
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
		// The superclass answer is used when it is non-null. Otherwise the name is matched
		// case-insensitively, and an unknown name yields null.
		V v = super.getValue(propName);
		if ( v == null ) {
			if ( "id".equalsIgnoreCase(propName) ) {
				v = (V) getId();
			} else if ( "applicationId".equalsIgnoreCase(propName) ) {
				v = (V) getApplicationId();
			} else if ( "monthId".equalsIgnoreCase(propName) ) {
				v = (V) getMonthId();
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
		super.defineColumns(colMeta);
		colMeta.put("id",Long.class);
		colMeta.put("applicationId",Long.class);
		colMeta.put("monthId",Integer.class);
		colMeta.put("wifi",Long.class);
		colMeta.put("mobile",Long.class);
		colMeta.put("roaming",Long.class);
	}
	@Override
	public <V> boolean setValue(String propName, V value) {
		// Unknown names return false and leave the record unchanged. Known names go through the
		// setters, so markChanged fires, and a wrongly typed value throws ClassCastException.
		boolean set = super.setValue(propName, value);
		if ( set ) {
		} else if ( "id".equalsIgnoreCase(propName) ) {
			setId((java.lang.Long) value);
			set = true;
		} else if ( "applicationId".equalsIgnoreCase(propName) ) {
			setApplicationId((java.lang.Long) value);
			set = true;
		} else if ( "monthId".equalsIgnoreCase(propName) ) {
			setMonthId((java.lang.Integer) value);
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
	public Integer getMonthId() {
		return this.monthId;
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
		// Lists fields in declaration order as " name:value," pairs, with nulls printed as null.
		StringBuffer buf = new StringBuffer();
		buf.append(" id:"+getId()+",");
		buf.append(" applicationId:"+getApplicationId()+",");
		buf.append(" monthId:"+getMonthId()+",");
		buf.append(" wifi:"+getWifi()+",");
		buf.append(" mobile:"+getMobile()+",");
		buf.append(" roaming:"+getRoaming()+",");
		return buf.toString();
	}
}
