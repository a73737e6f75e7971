/*
 * Holds a contact with name, phone, email and type strings plus an id, reachable through typed
 * getters and setters and through case-insensitive name lookups in getValue and setValue. Each
 * setter records its property via markChanged. defineColumns lists the five properties with their
 * Java types after the superclass's entries.
 */
package com.sydetec.orm.model;

import com.sydetec.database.Model;

import java.util.Map;

public class Contact extends Model<Contact>  {
	private String    name;
	private String    phone;
	private String    email;
	private String    type;
	private Long id;
	@Override
	public Long getId() {
		return id;
	}

	@Override
	public <T> T getValue(String property) {
		// A non-null superclass result wins; otherwise "NAME" and "name" both reach getName, and
		// unknown names give null.
		Object ret = super.getValue(property);
		if(ret != null) {
			return (T) ret;
		}
		if( "id".equalsIgnoreCase(property)) {
			ret = getId();
		}
		else if( "name".equalsIgnoreCase(property)) {
			ret = getName();
		}
		else if( "phone".equalsIgnoreCase(property)) {
			ret = getPhone();
		}
		else if( "email".equalsIgnoreCase(property)) {
			ret = getEmail();
		}
		else if( "type".equalsIgnoreCase(property)) {
			ret = getType();
		}
		else { 
		ret = null;
		}
		return (T) ret;
	}

	@Override
	public void setId(Long newValue) {
		this.id = newValue;
		this.markChanged("id");
	}

	@Override
	protected void defineColumns(Map<String, Class<?>> mapper) {
		// Superclass columns are added first, so these five follow them.
		super.defineColumns(mapper);
		mapper.put("id", java.lang.Long.class);
		mapper.put("name", java.lang.String.class);
		mapper.put("phone", java.lang.String.class);
		mapper.put("email", java.lang.String.class);
		mapper.put("type", java.lang.String.class);
	}

	@Override
	public <T> boolean setValue(String property, T value) {
		// A true from the superclass ends the call. Otherwise values are cast before assignment,
		// so passing a Long for "phone" throws ClassCastException, and an unknown name returns
		// false without changes.
		boolean ret = super.setValue(property, value);
		if(ret) {
			return true;
		}
		ret = true;
		if( "id".equalsIgnoreCase(property)) {
			setId((Long) value);
		}
		else if( "name".equalsIgnoreCase(property)) {
			setName((String) value);
		}
		else if( "phone".equalsIgnoreCase(property)) {
			setPhone((String) value);
		}
		else if( "email".equalsIgnoreCase(property)) {
			setEmail((String) value);
		}
		else if( "type".equalsIgnoreCase(property)) {
			setType((String) value);
		}
		else { 
			ret = false;
		}
		return ret;
	}

	public void setName(String newValue) {
		this.name = newValue;
		this.markChanged("name");
	}

	/**
	 * Reads the field directly: a null phone gives defValue, but an empty string is returned as
	 * is.
	 */
	public String getPhoneOrDefault(String defValue) {
		return this.phone != null ? this.phone : defValue;
	}

	public void setPhone(String newValue) {
		this.phone = newValue;
		this.markChanged("phone");
	}
	
	public String getName() {
		return this.name;
	}

	public String getEmailOrDefault(String defValue) {
		return this.email != null ? this.email : defValue;
	}

	public String getPhone() {
		return phone;
	}

	public void setEmail(String newValue) {
		this.email = newValue;
		this.markChanged("email");
	}

	public String getEmail() {
		return email;
	}

	public String getTypeOrDefault(String defValue) {
		return this.type != null ? this.type : defValue;
	}

	public String getType() {
		return type;
	}

	public void setType(String newValue) {
		this.type = newValue;
		this.markChanged("type");
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Output has a leading space and a trailing comma per field, e.g. " id:1, name:X,
		// phone:null, email:null, type:null,".
		sb
		    .append(" id:"+getId()+",")
		    .append(" name:"+getName()+",")
		    .append(" phone:"+getPhone()+",")
		    .append(" email:"+getEmail()+",")
		    .append(" type:"+getType()+",")
		.append("");
		return sb.toString();
	}
}
