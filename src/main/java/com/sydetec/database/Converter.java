/*
 * Turns a value of type S into a T, with the database session available.
 */
package com.sydetec.database;

public interface Converter<S,T> {
	public T convert(DatabaseSession database, S  o);
	
}
