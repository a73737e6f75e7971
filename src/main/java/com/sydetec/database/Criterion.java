/*
 * An immutable column, operator and value term that WhereClause turns into SQL. The two-argument
 * constructor means equality, and a null value makes WhereClause emit IS NULL whatever the
 * operator.
 */
package com.sydetec.database;

public class Criterion {
    public final Operator operator;
    public final String column;
    public final String value;

    public Criterion(String column,Operator cmp,String value) {
        this.column = column;
        this.value = value;
        this.operator = cmp;
    }

    public Criterion(String column, String value){
        this.column = column;
        this.value = value;
        this.operator = Operator.EQ;
    }
}
