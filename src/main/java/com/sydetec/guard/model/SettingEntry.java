/*
 * Holds a mutable setting made of a name, a text value, an integer type and a Long date. The value
 * stays text whatever the type, and nothing here parses or validates it.
 */
package com.sydetec.guard.model;

public class SettingEntry {
    private Integer type;
    private String name;
    private String value;
    private Long date;

    public Integer getType() { return type; }

    public void setType(Integer type) { this.type = type; }

    public void setDate(Long date) { this.date = date; }

    public void setName(String name) { this.name = name; }

    public String getName() { return name; }

    public void setValue(String value) { this.value = value; }

    public String getValue() { return value; }

    public Long getDate() { return date; }

    /**
     * Prints type, name, value and date as " name:value," pairs, with null where unset.
     */
    @Override
    public String toString() {
        final StringBuffer sbuf = new StringBuffer();
        return
            sbuf
                .append(" type:"+getType()+",")
                .append(" name:"+getName()+",")
                .append(" value:"+getValue()+",")
                .append(" date:"+getDate()+",")
            .toString();
    }

}
