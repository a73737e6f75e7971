package com.sydetec.droid.maudit.rules;

/**
 * A block rule as written to the upload files.
 */
public class BlockRuleRecord {
    private String name;
    private Integer type;
    private String value;
    private Long createdTime;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public Long getCreatedTime() { return createdTime; }
    public void setCreatedTime(Long createdTime) { this.createdTime = createdTime; }
}
