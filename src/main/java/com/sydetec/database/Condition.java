/*
 * Holds one immutable column, operator and value term that Model passes to RecordQuery as a
 * filter.
 */
package com.sydetec.database;

public class Condition {
    public final Operator operator;
    public final String column;
    public final String value;

    public Condition(String column,Operator cmp,String value) {
        this.column = column;
        this.value = value;
        this.operator = cmp;
    }
}
