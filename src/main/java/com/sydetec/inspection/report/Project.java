package com.sydetec.inspection.report;

/**
 * A project with its customer. id is null until set; the codecs write it as a long, so a project
 * needs an id before it can be written.
 */
public class Project {
    private Long id;
    private String code = "";
    private String name = "";
    private boolean onshore;
    private Customer customer = new Customer();


    public Project() {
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

    public void setOnshore(boolean onshore) {
        this.onshore = onshore;
    }

    public boolean getOnshore() {
        return onshore;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Customer getCustomer() {
        return customer;
    }

    @Override
    public String toString(){
        StringBuffer sb = new StringBuffer();
        sb.append(" id:"+getId()+",");
        sb.append(" code:"+getCode()+",");
        sb.append(" name:"+getName()+",");
        sb.append(" onshore:"+getOnshore()+",");
        sb.append(" customer:["+getCustomer()+"],");
        return sb.toString();
    }
}
