/*
 * Wraps a Properties object loaded from a file or created empty, with typed getters that fall back
 * to defaults and a save that writes it back.
 */
package com.sydetec.util;

import java.io.File;
import java.util.Properties;

public class PropertyStore {
	
	private final Properties properties; 
	
	public PropertyStore(){
		properties = new Properties();
	}
	
	public PropertyStore(File propertiesFile){
		Properties props = null;
		try{
			props = FileUtils.loadProperties(propertiesFile);
		}catch(Throwable thr){
			// Any load failure, not only a missing file, leaves the store empty instead of failing
			// construction.
			props=new Properties(); 
		}
		properties = props;		
	}

	public PropertyStore setProperty(String name,Object value){
		// Null values are ignored rather than stored, leaving any earlier value in place.
		if(null!=value){
			properties.setProperty(name,String.valueOf(value));
		}
		return this;
	}
	
	public Integer getInt(String name,Integer defaultValue){
		return getTyped(name, Integer.class,  defaultValue);
	}

	public Long getLong(String name,Long defaultValue){
		return getTyped(name, Long.class,  defaultValue);
	}

	public <X> X getTyped(String name,Class<X> clazz,X defaultValue){
		String value = properties.getProperty(name);
		
		X val=defaultValue;
		
		// A conversion that throws yields the default, as does a missing property.
		if (null!=value){
			try{
				val=StringUtils.convertTo(value, clazz);
			}catch(Throwable _ex){
				val=defaultValue;
			}			
		}
		return val;
	}
	
	public String getString(String name, String defaultValue) {
		return getTyped(name, String.class, defaultValue);		
	}
	
	public void save(File propsFile){
		try{
			FileUtils.storeProperties(propsFile,properties);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
}
