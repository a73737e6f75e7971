/*
 * Plain mutable bean holding an id, a code, a name and a parent code, with a toString for
 * debugging.
 */
package com.sydetec.inspection.report;

public class Category {
    /**
     * Null until set, while the three strings start empty so getters never return null on a fresh
     * instance.
     */
    private Long id;
    private String code = "";
    private String name = "";
    private String parent = "";

    public Long getId() { return id; }
    public void setId(Long x) { this.id = x; }

    public void setCode(String x) { this.code = x; }
    public String getCode() { return this.code; }
    
    public void setName(String x) { this.name = x; }
    public String getName() { return this.name; }
    
    public void setParent(String x) { this.parent = x; }
    public String getParent() { return this.parent; }
    
    @Override
    public String toString(){
        // A fresh instance prints " id:null, code:, name:, parent:,", with a trailing comma after
        // every field.
        return new StringBuffer()
            .append(" id:"       +getId()+",")
            .append(" code:"      +getCode()+",")
            .append(" name:"      +getName()+",")
            .append(" parent:"+getParent()+",")
            .toString();
    }

}
