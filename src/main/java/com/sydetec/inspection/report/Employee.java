/*
 * Holds an employee's id, code and name as a mutable bean with getters, setters and a one-line
 * text form.
 */
package com.sydetec.inspection.report;

public class Employee {
    private Long id;
    private String code = "";
    private String name = "";


    public Employee() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString(){
        // A fresh object prints " id:null, code:, name:,". The id has no default, while code and
        // name start as empty strings.
        StringBuffer sb = new StringBuffer();
        sb.append(" id:"+getId()+",");
        sb.append(" code:"+getCode()+",");
        sb.append(" name:"+getName()+",");
        return sb.toString();
    }
}
