/*
 * Contract for a row object whose id and column values are read and written by property name, with
 * column names and types listed in insertion order.
 */
package com.sydetec.database;

import java.util.LinkedHashMap;
import java.util.Set;

public interface Record<E extends Record<?>> {
	public Long   getId();

	public void   setId(Long id);

	public <T> T  getValue(String property);

	public <T> boolean setValue(String property, T value);

	public LinkedHashMap<String, Class<?>> getColumnTypes();

	public Set<String> getColumnNames();
	
	public boolean hasColumn(String columnName);
	
	public E createFor(final DatabaseSession database);

}
