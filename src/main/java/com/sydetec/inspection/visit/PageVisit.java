/*
 * Records one visited page: a date value, title, address and whether it was blocked, with plain
 * accessors and a one-line toString.
 */
package com.sydetec.inspection.visit;

public class PageVisit {
    /**
     * All four fields are wrapper types with no initial value, so each is null until set and
     * prints as "null".
     */
    private Long date;
    private String pageTitle;
    private String pageAddress;
    private Boolean wasItBlocked;
    
    public Long getDate() {
        return date;
    }

    public void setWasItBlocked(Boolean wasItBlocked) {
        this.wasItBlocked = wasItBlocked;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageAddress(String pageAddress) {
        this.pageAddress = pageAddress;
    }

    public String getPageAddress() {
        return pageAddress;
    }


    public Boolean getWasItBlocked() {
        return wasItBlocked;
    }

    /**
     * The order here is date, title, address, blocked, which differs from the stream order used by
     * PageVisitSerializer.
     */
    public String toString(){
        StringBuffer buff = new StringBuffer();
        buff.append(" date:" + getDate() + ",");
        buff.append(" pageTitle:" + getPageTitle() + ",");
        buff.append(" pageAddress:" + getPageAddress() + ",");
        buff.append(" wasItBlocked:" + getWasItBlocked() + ",");
        return buff.toString();
    }

}
