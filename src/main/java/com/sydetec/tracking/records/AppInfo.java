/*
 * Holds one application's description (name, package, signature and version) together with four
 * traffic counters, keyed by a Long id. Each setter stores its value and calls markChanged with
 * the property name. getValue and setValue route case-insensitive names to these accessors once
 * the Model superclass has declined. defineColumns gives each property's Java type. onBeforeSave
 * replaces missing counters with zero before storage and leaves the text fields and version as
 * they are.
 */
package com.sydetec.tracking.records;

import com.sydetec.database.Model;
import java.util.Map;

public class AppInfo extends Model<AppInfo> {
	private String appName;
	private String appPackage;
	private String appSignature;
	/**
	 * systemDownload and systemUpload are stored beside the totals as separate values; this class
	 * never derives one pair from the other.
	 */
	private Long systemDownload;
	private Long systemUpload;
	private Long totalDownload;
	private Long totalUpload;
	/**
	 * May be saved as null, because onBeforeSave gives no default to version or to any of the
	 * string fields.
	 */
	private Integer version;
	private Long id;
	public AppInfo() { }
	@Override
	public Long getId() {
		return this.id;
	}
	@Override
	public <V> V getValue(String propName) {
		// The superclass answer wins when it is non-null. The getter chain below is consulted only
		// on null, and an unrecognised name yields null.
		V v = super.getValue(propName);
		if ( v == null ) {
			if ( "id".equalsIgnoreCase(propName) ) {
				v = (V) getId();
			} else if ( "appName".equalsIgnoreCase(propName) ) {
				v = (V) getAppName();
			} else if ( "appPackage".equalsIgnoreCase(propName) ) {
				v = (V) getAppPackage();
			} else if ( "appSignature".equalsIgnoreCase(propName) ) {
				v = (V) getAppSignature();
			} else if ( "systemDownload".equalsIgnoreCase(propName) ) {
				v = (V) getSystemDownload();
			} else if ( "systemUpload".equalsIgnoreCase(propName) ) {
				v = (V) getSystemUpload();
			} else if ( "totalDownload".equalsIgnoreCase(propName) ) {
				v = (V) getTotalDownload();
			} else if ( "totalUpload".equalsIgnoreCase(propName) ) {
				v = (V) getTotalUpload();
			} else if ( "version".equalsIgnoreCase(propName) ) {
				v = (V) getVersion();
			}
		}
		return v;
	}
	public void setVersion(Integer version) {
		this.version = version;
		markChanged("version");
	}
	@Override
	public void setId(Long id) {
		this.id = id;
		markChanged("id");
	}
	@Override
	protected void defineColumns(Map<String,Class<?>> colMeta) {
		// Only scalar columns are listed here; unlike AppDataUsage and AppInstall, this record
		// holds no reference to another model.
		super.defineColumns(colMeta);
		colMeta.put("id",Long.class);
		colMeta.put("appName",String.class);
		colMeta.put("appPackage",String.class);
		colMeta.put("appSignature",String.class);
		colMeta.put("systemDownload",Long.class);
		colMeta.put("systemUpload",Long.class);
		colMeta.put("totalDownload",Long.class);
		colMeta.put("totalUpload",Long.class);
		colMeta.put("version",Integer.class);
	}
	@Override
	public <V> boolean setValue(String propName, V value) {
		// Returns false for unknown names without touching any field. A value of the wrong type,
		// such as an Integer for systemDownload, throws ClassCastException at the cast.
		boolean set = super.setValue(propName, value);
		if ( set ) {
		} else if ( "id".equalsIgnoreCase(propName) ) {
			setId((java.lang.Long) value);
			set = true;
		} else if ( "appName".equalsIgnoreCase(propName) ) {
			setAppName((java.lang.String) value);
			set = true;
		} else if ( "appPackage".equalsIgnoreCase(propName) ) {
			setAppPackage((java.lang.String) value);
			set = true;
		} else if ( "appSignature".equalsIgnoreCase(propName) ) {
			setAppSignature((java.lang.String) value);
			set = true;
		} else if ( "systemDownload".equalsIgnoreCase(propName) ) {
			setSystemDownload((java.lang.Long) value);
			set = true;
		} else if ( "systemUpload".equalsIgnoreCase(propName) ) {
			setSystemUpload((java.lang.Long) value);
			set = true;
		} else if ( "totalDownload".equalsIgnoreCase(propName) ) {
			setTotalDownload((java.lang.Long) value);
			set = true;
		} else if ( "totalUpload".equalsIgnoreCase(propName) ) {
			setTotalUpload((java.lang.Long) value);
			set = true;
		} else if ( "version".equalsIgnoreCase(propName) ) {
			setVersion((java.lang.Integer) value);
			set = true;
		}
		return set;
	}
	public void setSystemDownload(Long systemDownload) {
		this.systemDownload = systemDownload;
		markChanged("systemDownload");
	}
	public void setSystemUpload(Long systemUpload) {
		this.systemUpload = systemUpload;
		markChanged("systemUpload");
	}
	// Missing traffic counters default to zero.
	@Override
	protected void onBeforeSave() {
		// Only null counters are set to 0, through their setters, so they are also marked changed.
		// Counters that already hold a value, zero included, are left alone.
		if ( totalDownload == null ) setTotalDownload(0l);
		if ( totalUpload == null ) setTotalUpload(0l);
		if ( systemDownload == null ) setSystemDownload(0l);
		if ( systemUpload == null ) setSystemUpload(0l);
	}
	public void setTotalDownload(Long totalDownload) {
		this.totalDownload = totalDownload;
		markChanged("totalDownload");
	}
	public void setAppName(String appName) {
		this.appName = appName;
		markChanged("appName");
	}
	public void setTotalUpload(Long totalUpload) {
		this.totalUpload = totalUpload;
		markChanged("totalUpload");
	}
	public void setAppPackage(String appPackage) {
		this.appPackage = appPackage;
		markChanged("appPackage");
	}
	public void setAppSignature(String appSignature) {
		this.appSignature = appSignature;
		markChanged("appSignature");
	}
	public String getAppName() {
		return this.appName;
	}
	public String getAppPackage() {
		return this.appPackage;
	}
	public String getAppSignature() {
		return this.appSignature;
	}
	public Long getSystemDownload() {
		return this.systemDownload;
	}
	public Long getSystemUpload() {
		return this.systemUpload;
	}
	public Long getTotalDownload() {
		return this.totalDownload;
	}
	public Long getTotalUpload() {
		return this.totalUpload;
	}
	public Integer getVersion() {
		return this.version;
	}
	@Override
	public String toString() {
		// Produces " name:value," pairs in field order. AppDataUsage and AppInstall embed this
		// string inside brackets in their own toString.
		StringBuffer buf = new StringBuffer();
		buf.append(" id:"+getId()+",");
		buf.append(" appName:"+getAppName()+",");
		buf.append(" appPackage:"+getAppPackage()+",");
		buf.append(" appSignature:"+getAppSignature()+",");
		buf.append(" systemDownload:"+getSystemDownload()+",");
		buf.append(" systemUpload:"+getSystemUpload()+",");
		buf.append(" totalDownload:"+getTotalDownload()+",");
		buf.append(" totalUpload:"+getTotalUpload()+",");
		buf.append(" version:"+getVersion()+",");
		return buf.toString();
	}
}
