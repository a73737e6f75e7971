/*
 * Turns a list of criteria into a parameterized SQL selection joined with AND, with one bound
 * argument for each non-null value. A null or empty list leaves both clause and args null.
 */
package com.sydetec.database;

import java.util.ArrayList;
import java.util.List;

public class WhereClause {
    public final String[] args;
    public final String clause;

    public WhereClause(List<Criterion> criteria) {
        if( criteria == null || criteria.size() == 0 ) {
            args = null;
            clause = null;
            return;
        }

        StringBuffer sql = new StringBuffer();
        String connector = "";
        List<String> parameterList = new ArrayList<String>();
        for(Criterion c : criteria ) {
            sql.append(connector).append(c.column).append(" ");
            // A null value becomes IS NULL, ignores the operator and adds no argument. For
            // example, (name, EQ, "a") and (parent_id, null) give name, then EQ's SQL text and "
            // ?", then " AND parent_id IS NULL", with args ["a"].
            if( c.value == null )
                sql.append("IS NULL");
            else {
                sql.append(c.operator.sql).append(" ?");
                parameterList.add(c.value);
            }
            connector = " AND ";
        }
        args =  parameterList.toArray(new String[] {});
        clause = sql.toString();
    }
}
