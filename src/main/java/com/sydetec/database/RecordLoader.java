/*
 * Reads the rows of one table query into new record objects. prepare opens the cursor and fills a
 * shared name-to-position map, then each row read builds a record of the prototype's class and
 * sets every column the cursor has.
 */
package com.sydetec.database;

import java.util.Map;

class RecordLoader extends CursorQuery {
	final Map   columnIndex;
	final WhereClause args;
	final RecordQuery     owner;

	RecordLoader(RecordQuery owner, WhereClause args, Map columnIndex) {
		this.owner       = owner;
		this.args        = args;
		this.columnIndex = columnIndex;
	}
	
	@Override
	protected Object readRow() throws IllegalAccessException, InstantiationException {
		return readRecord();
	}
	
	@Override
	protected void prepare(int offset, int limit){
		// The cursor comes from the owner's queryTable, so the owner's groupBy, having and orderBy
		// shape the rows.
		cursor = owner.queryTable(owner.tableInfo.tableName, args);
		// map lower-cased column names to their cursor positions
		String[] cols = cursor.getColumnNames();
		for(int i=0; i<cols.length; i++){
			String lower = cols[i].toLowerCase();
			columnIndex.put(lower, i);
		}
	}
	
	protected  Record readRecord() throws IllegalAccessException, InstantiationException {
		Record obj = (Record) owner.prototype.getClass().newInstance();
		for(ColumnInfo info : owner.tableInfo.columnsByProperty.values()) {
			// The lookup uses ColumnInfo.column as is, so it only matches if that name is
			// lower-case like the keys stored by prepare.
			Integer idx = (Integer) columnIndex.get(info.column);
			// Columns absent from the result set are left unset on the new record.
			if( idx !=null ){
				Object value = info.readValue(owner.database, cursor, idx.intValue());
				obj.setValue(info.property, value);
			}
		}
		owner.database.cacheEntity(obj);
		return obj;
	}
}
