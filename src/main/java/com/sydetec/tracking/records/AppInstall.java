/*
 * Records one install event for an application: an integer status, a timestamp, a synced flag and
 * the AppInfo it concerns. Setters store their value and call markChanged. getValue and setValue
 * map case-insensitive names onto the accessors after the Model superclass has had the first try.
 * onBeforeSave defaults the synced flag and then hands on to the superclass hook.
 */
package com.sydetec.tracking.records;

import com.sydetec.database.Model;
import java.sql.Timestamp;
import java.util.Map;

public class AppInstall extends Model<AppInstall> {
	/**
	 * Stored as a raw integer; this class gives its values no meaning and no default.
	 */
	private Integer status;
	/**
	 * A null value becomes false in onBeforeSave, the opposite default to AppDataUsage's
	 * syncPending.
	 */
	private Boolean synced;
	private Timestamp date;
	private AppInfo app;
	private Long id;
	public AppInstall() { }
	@Override
	public Long getId() {
		return this.id;
	}
	@Override
	public <V> V getValue(String propName) {
		V v = super.getValue(propName);
		if ( v == null ) {
			if ( "id".equalsIgnoreCase(propName) ) {
				v = (V) getId();
			} else if ( "status".equalsIgnoreCase(propName) ) {
				v = (V) getStatus();
			} else if ( "synced".equalsIgnoreCase(propName) ) {
				v = (V) getSynced();
			} else if ( "date".equalsIgnoreCase(propName) ) {
				v = (V) getDate();
			} else if ( "app".equalsIgnoreCase(propName) ) {
				v = (V) getApp();
			}
		}
		return v;
	}
	public void setApp(AppInfo app) {
		this.app = app;
		markChanged("app");
	}
	public void setSynced(Boolean synced) {
		this.synced = synced;
		markChanged("synced");
	}
	public void setStatus(Integer status) {
		this.status = status;
		markChanged("status");
	}
	@Override
	public void setId(Long id) {
		this.id = id;
		markChanged("id");
	}
	public void setDate(Timestamp date) {
		this.date = date;
		markChanged("date");
	}
	@Override
	protected void defineColumns(Map<String,Class<?>> colMeta) {
		super.defineColumns(colMeta);
		colMeta.put("id",Long.class);
		colMeta.put("status",Integer.class);
		colMeta.put("synced",Boolean.class);
		colMeta.put("date",Timestamp.class);
		colMeta.put("app",Object.class);
		// The second put replaces the first for the same key, leaving app typed as AppInfo.
		colMeta.put("app",AppInfo.class);
	}
	@Override
	public <V> boolean setValue(String propName, V value) {
		boolean set = super.setValue(propName, value);
		if ( set ) {
		} else if ( "id".equalsIgnoreCase(propName) ) {
			setId((java.lang.Long) value);
			set = true;
		} else if ( "status".equalsIgnoreCase(propName) ) {
			setStatus((java.lang.Integer) value);
			set = true;
		} else if ( "synced".equalsIgnoreCase(propName) ) {
			setSynced((java.lang.Boolean) value);
			set = true;
		} else if ( "date".equalsIgnoreCase(propName) ) {
			// Only a java.sql.Timestamp is accepted here; a plain java.util.Date that is not a
			// Timestamp fails the cast.
			setDate((java.sql.Timestamp) value);
			set = true;
		} else if ( "app".equalsIgnoreCase(propName) ) {
			setApp((com.sydetec.tracking.records.AppInfo) value);
			set = true;
		}
		return set;
	}
	@Override
	protected void onBeforeSave() {
		// The default is applied before super.onBeforeSave runs, so the superclass save hook
		// already sees synced set.
		if ( synced == null ) setSynced(false);
		super.onBeforeSave();
	}
	public Integer getStatus() {
		return this.status;
	}
	public Boolean getSynced() {
		return this.synced;
	}
	public Timestamp getDate() {
		return this.date;
	}
	public AppInfo getApp() {
		return this.app;
	}
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(" id:"+getId()+",");
		buf.append(" status:"+getStatus()+",");
		buf.append(" synced:"+getSynced()+",");
		buf.append(" date:"+getDate()+",");
		buf.append(" app:["+getApp()+"],");
		return buf.toString();
	}
}
