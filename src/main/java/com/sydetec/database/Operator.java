package com.sydetec.database;

/**
 * Comparison of a column with a value in a where clause; sql is the operator as written in SQL.
 */
public enum Operator {
    EQ("="),
    NE("<>"),
    GT(">"),
    GE(">="),
    LT("<"),
    LE("<="),
    LIKE("LIKE");

    public final String sql;

    private Operator(String sql) {
        this.sql = sql;
    }
}
