/*
 * Builds filters from a prototype record and runs them against the prototype's table. Each column
 * the prototype reports becomes a criterion holding its SQL-formatted value, followed by any extra
 * conditions, and the same criteria drive both delete and fetchAll. fetchAll hands the query to a
 * RecordLoader that reads this object's table info, prototype, session and sort settings. Setters
 * must therefore be called before the operation for them to take effect.
 */
package com.sydetec.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecordQuery<T extends Record<?>> {
	final DatabaseSession database;
	final T               prototype;
	TableInfo             tableInfo;
	int offset = 0;
	int limit = -1;
	String orderBy, groupBy, having;
	private List<Condition> extraColumns;
	
	public RecordQuery(DatabaseSession database, T prototype) {
		this.database     = database;
		this.prototype    = prototype;
		// Default sort column is id; it is applied before tableInfo is set, which works because
		// orderBy only touches the orderBy field.
		this.orderBy("id");
		this.tableInfo    = EntityStore.getMeta(prototype.getClass());
	}
	
	public RecordQuery(DatabaseSession database, T prototype, String orderBy) {
		this.database  = database;
		this.prototype = prototype;
		this.tableInfo = EntityStore.getMeta(prototype.getClass());
		this.orderBy(orderBy);
	}
	
	public RecordQuery(DatabaseSession database, T prototype, List<Condition> extraColumns, String orderBy) {
		this.database      = database;
		this.prototype     = prototype;
		this.extraColumns  = extraColumns;
		this.tableInfo     = EntityStore.getMeta(prototype.getClass());
		// Only this constructor maps a null orderBy to id.
		this.orderBy(orderBy == null ? "id" : orderBy);
	}
	
	//-------------------------------------------------------------------------------------------------------
	//  helpers
	//-------------------------------------------------------------------------------------------------------
	protected Cursor queryTable(String tableName, WhereClause clause) {
		// A null projection selects every column; groupBy, having and orderBy come from this
		// query's fields.
		return database.getDatabase().query(tableName, null, clause.clause, clause.args, groupBy, having, orderBy);
	}
	
	private List<Criterion> buildColumnValues() {
		List<Criterion> criterias = new ArrayList<Criterion>();
		// For example, a prototype reporting name and phone yields two criteria, each using the
		// column name and SQL value taken from tableInfo.
		for(String name : prototype.getColumnNames()) {
			Object val = prototype.getValue(name);
			ColumnInfo cinfo = tableInfo.columnsByProperty.get(name);
			String sval = cinfo.toSqlValue(val);	
			criterias.add(new Criterion(cinfo.column, sval));
		}
		if(extraColumns != null) {
			for(Condition cond : extraColumns) {
				// Extra condition columns are converted to snake case, while prototype columns use
				// the mapped ColumnInfo.column as is.
				criterias.add(new Criterion(QueryUtils.toSnakeCase(cond.column), cond.operator, cond.value));
			}
		}
		return criterias;
	}

	//-------------------------------------------------------------------------------------------------------
	//  setters
	//-------------------------------------------------------------------------------------------------------
	public RecordQuery<T> setRange(int offset, int limit) {
		this.offset = offset; 
		this.limit  = limit;
		return this;
	}

	public RecordQuery<T> orderBy(String columnName) {
		this.orderBy = QueryUtils.toOrderBy(columnName); 
		return this;
	}

	//-------------------------------------------------------------------------------------------------------
	//   operations
	//-------------------------------------------------------------------------------------------------------
	
	public void delete() {
		List<Criterion> criterias = buildColumnValues();
		WhereClause where = new WhereClause(criterias);
		database.getDatabase().delete(tableInfo.tableName, where.clause, where.args);
	}
	
	public List<T> fetchAll() {
		List<Criterion> criterias = buildColumnValues();
		WhereClause where = new WhereClause(criterias);
		// columnIndex starts empty and is filled by the loader's prepare step before any row is
		// read.
		HashMap columnIndex   = new HashMap<String, Integer>();
		RecordLoader loader = new RecordLoader(this, where, columnIndex);
		return (List) loader.run(offset, limit);
	}	
}
