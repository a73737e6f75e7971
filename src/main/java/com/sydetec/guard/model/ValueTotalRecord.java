/*
 * Application record holding a numeric value and a total as Doubles alongside the AppRecord
 * fields, with map conversion under the keys "value" and "total".
 */
package com.sydetec.guard.model;

import java.util.Map;

public class ValueTotalRecord extends AppRecord{
    private Double value;
    private Double total;

    @Override
    public <T extends ModelVisitor>T accept(T visitor) {
        visitor.visit(this);
        return visitor;
    }

    @Override
    public void fromMap(Map<String,String> data) {
        // Base fields are read first. Each number is parsed only when present, so a missing key
        // keeps the old value, and text that is not a number throws NumberFormatException.
        super.fromMap(data);
        String buf;
        buf = data.get("value");
        if( buf != null ) value = new Double(buf);
        buf = data.get("total");
        if( buf != null ) total = new Double(buf);
    }

    @Override
    public void toMap(Map<String,String> data) {
        super.toMap(data);
        // Zero is written as "0.0" rather than skipped.
        if( value != null ) data.put("value",value.toString());
        if( total != null ) data.put("total",total.toString());
    }

    public Double getValue() {
        return value;
    }

    public Double getTotal() {
        return total;
    }

    @Override
    public String toString() {
        return new StringBuffer()
                .append(super.toString()+", ")
                .append(" value:"+getValue()+",")
                .append(" total:"+getTotal()+",")
                .toString();
    }
}
