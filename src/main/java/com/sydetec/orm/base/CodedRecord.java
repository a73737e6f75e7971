/*
 * Adds id, active flag, code and update timestamp properties on top of Model, exposed both through
 * typed accessors and through name-based getValue and setValue. Each setter stores the value and
 * passes the property name to markChanged. defineColumns registers the four properties with their
 * Java types after whatever the superclass registers.
 */
package com.sydetec.orm.base;

import com.sydetec.database.Model;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Map;

public abstract class CodedRecord<TYP extends CodedRecord<?>>  extends Model<TYP>  {
	private ArrayList<CodedRecord<?>> children = new ArrayList<CodedRecord<?>>();
	private Boolean active;
	private String code;
	private Timestamp updateDateTime;
	private Long id;
	@Override
	public Long getId() {
		return id;
	}

	@Override
	public <T> T getValue(String property) {
		// The superclass is asked first; a null from it falls through to this class's fields,
		// matched by name ignoring case.
		Object ret = super.getValue(property);
		if(ret != null) {
			return (T) ret;
		}
		if( "id".equalsIgnoreCase(property)) {
			ret = getId();
		}
		else if( "active".equalsIgnoreCase(property)) {
			ret = getActive();
		}
		else if( "code".equalsIgnoreCase(property)) {
			ret = getCode();
		}
		else if( "updateDateTime".equalsIgnoreCase(property)) {
			ret = getUpdateDateTime();
		}
		else { 
		ret = null;
		}
		return (T) ret;
	}

	public void setActive(Boolean newValue) {
		this.active = newValue;
		this.markChanged("active");
	}

	@Override
	public void setId(Long newValue) {
		this.id = newValue;
		this.markChanged("id");
	}

	public void setUpdateDateTime(Timestamp newValue) {
		this.updateDateTime = newValue;
		this.markChanged("updateDateTime");
	}

	@Override
	protected void defineColumns(Map<String, Class<?>> mapper) {
		super.defineColumns(mapper);
		mapper.put("id", java.lang.Long.class);
		mapper.put("active", java.lang.Boolean.class);
		mapper.put("code", java.lang.String.class);
		mapper.put("updateDateTime", java.sql.Timestamp.class);
	}

	@Override
	public <T> boolean setValue(String property, T value) {
		// Properties the superclass accepts stop here. Otherwise the value is cast to the field's
		// type, so a wrong type throws ClassCastException, and an unknown name returns false.
		boolean ret = super.setValue(property, value);
		if(ret) {
			return true;
		}
		ret = true;
		if( "id".equalsIgnoreCase(property)) {
			setId((Long) value);
		}
		else if( "active".equalsIgnoreCase(property)) {
			setActive((Boolean) value);
		}
		else if( "code".equalsIgnoreCase(property)) {
			setCode((String) value);
		}
		else if( "updateDateTime".equalsIgnoreCase(property)) {
			setUpdateDateTime((Timestamp) value);
		}
		else { 
			ret = false;
		}
		return ret;
	}

	public void setCode(String newValue) {
		this.code = newValue;
		this.markChanged("code");
	}
	
	public Boolean getActive() {
		return this.active;
	}

	public String getCode() {
		return code;
	}

	public Timestamp getUpdateDateTime() {
		return updateDateTime;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Each entry ends with a comma, e.g. " id:3, active:true, code:X, updateDateTime:null,".
		sb
		    .append(" id:"+getId()+",")
		    .append(" active:"+getActive()+",")
		    .append(" code:"+getCode()+",")
		    .append(" updateDateTime:"+getUpdateDateTime()+",")
		.append("");
		return sb.toString();
	}
}
