/*
 * Holds one location report: coordinates, type, time, address, description and a locally-reported
 * flag, plus an id. Values are reachable through typed accessors and through getValue and
 * setValue, which defer to Model first and then match property names ignoring case. Each setter
 * records its property via markChanged. defineColumns registers all eight properties with their
 * boxed Java types after the superclass's entries.
 */
package com.sydetec.orm.model;

import com.sydetec.database.Model;

import java.util.Map;

public class LocationReport extends Model<LocationReport>  {
	private Double    latitude;
	private Double longitude;
	private String    type;
	/**
	 * Kept as a boxed Long, so it can be null like the other fields.
	 */
	private Long      time;
	private String    address;
	private String    description;
	private Boolean   wasItLocallyReported;
	private Long id;
	@Override
	public Long getId() {
		return id;
	}

	@Override
	public <T> T getValue(String property) {
		// Superclass values take precedence; only a null there falls through to this chain. So
		// "LATITUDE" resolves to getLatitude, and unmatched names yield null.
		Object ret = super.getValue(property);
		if(ret != null) {
			return (T) ret;
		}
		if( "id".equalsIgnoreCase(property)) {
			ret = getId();
		}
		else if( "latitude".equalsIgnoreCase(property)) {
			ret = getLatitude();
		}
		else if( "longitude".equalsIgnoreCase(property)) {
			ret = getLongitude();
		}
		else if( "type".equalsIgnoreCase(property)) {
			ret = getType();
		}
		else if( "time".equalsIgnoreCase(property)) {
			ret = getTime();
		}
		else if( "address".equalsIgnoreCase(property)) {
			ret = getAddress();
		}
		else if( "description".equalsIgnoreCase(property)) {
			ret = getDescription();
		}
		else if( "wasItLocallyReported".equalsIgnoreCase(property)) {
			ret = getWasItLocallyReported();
		}
		else { 
		ret = null;
		}
		return (T) ret;
	}

	/**
	 * Like every setter here, it assigns the field and then calls markChanged with the property's
	 * camel-case name.
	 */
	public void setWasItLocallyReported(Boolean newValue) {
		this.wasItLocallyReported = newValue;
		this.markChanged("wasItLocallyReported");
	}

	@Override
	public void setId(Long newValue) {
		this.id = newValue;
		this.markChanged("id");
	}

	public void setLatitude(Double newValue) {
		this.latitude = newValue;
		this.markChanged("latitude");
	}

	@Override
	protected void defineColumns(Map<String, Class<?>> mapper) {
		super.defineColumns(mapper);
		// Types are boxed, matching the casts in setValue: a Double for latitude and longitude, a
		// Long for time, a Boolean for the flag.
		mapper.put("id", java.lang.Long.class);
		mapper.put("latitude", java.lang.Double.class);
		mapper.put("longitude", java.lang.Double.class);
		mapper.put("type", java.lang.String.class);
		mapper.put("time", java.lang.Long.class);
		mapper.put("address", java.lang.String.class);
		mapper.put("description", java.lang.String.class);
		mapper.put("wasItLocallyReported", java.lang.Boolean.class);
	}

	@Override
	public <T> boolean setValue(String property, T value) {
		// A property the superclass accepts returns true at once. Otherwise the value is cast to
		// the field's type, so an Integer for "time" or a Float for "latitude" throws
		// ClassCastException. A null passes any cast and clears the field. Unmatched names return
		// false and change nothing.
		boolean ret = super.setValue(property, value);
		if(ret) {
			return true;
		}
		ret = true;
		if( "id".equalsIgnoreCase(property)) {
			setId((Long) value);
		}
		else if( "latitude".equalsIgnoreCase(property)) {
			setLatitude((Double) value);
		}
		else if( "longitude".equalsIgnoreCase(property)) {
			setLongitude((Double) value);
		}
		else if( "type".equalsIgnoreCase(property)) {
			setType((String) value);
		}
		else if( "time".equalsIgnoreCase(property)) {
			setTime((Long) value);
		}
		else if( "address".equalsIgnoreCase(property)) {
			setAddress((String) value);
		}
		else if( "description".equalsIgnoreCase(property)) {
			setDescription((String) value);
		}
		else if( "wasItLocallyReported".equalsIgnoreCase(property)) {
			setWasItLocallyReported((Boolean) value);
		}
		else { 
			ret = false;
		}
		return ret;
	}

	public void setLongitude(Double newValue) {
		this.longitude = newValue;
		this.markChanged("longitude");
	}

	public void setTime(Long newValue) {
		this.time = newValue;
		this.markChanged("time");
	}

	public void setType(String newValue) {
		this.type = newValue;
		this.markChanged("type");
	}

	public void setAddress(String newValue) {
		this.address = newValue;
		this.markChanged("address");
	}

	public void setDescription(String newValue) {
		this.description = newValue;
		this.markChanged("description");
	}
	
	public Double getLatitude() {
		return this.latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public String getType() {
		return type;
	}

	public Long getTime() {
		return time;
	}

	public String getAddress() {
		return address;
	}

	public String getDescription() {
		return description;
	}

	public Boolean getWasItLocallyReported() {
		return wasItLocallyReported;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Every field is printed, nulls as "null", each followed by a comma, e.g. " id:7,
		// latitude:1.5, longitude:null," through to " wasItLocallyReported:false,".
		sb
		    .append(" id:"+getId()+",")
		    .append(" latitude:"+getLatitude()+",")
		    .append(" longitude:"+getLongitude()+",")
		    .append(" type:"+getType()+",")
		    .append(" time:"+getTime()+",")
		    .append(" address:"+getAddress()+",")
		    .append(" description:"+getDescription()+",")
		    .append(" wasItLocallyReported:"+getWasItLocallyReported()+",")
		.append("");
		return sb.toString();
	}
}
