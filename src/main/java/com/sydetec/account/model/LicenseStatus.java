/*
 * Mutable bean for a license's state: Boolean expired and renewed flags plus a Long expiredDate,
 * all null until set. LicenseStatusCodec encodes them in the order expired, renewed, expiredDate,
 * and toString prints them in that same order.
 */
package com.sydetec.account.model;

public class LicenseStatus {
    private Boolean  expired;
    private Boolean  renewed;
    private Long     expiredDate;
    public Boolean getExpired() { return expired;}
    public void   setExpired(Boolean expired) { this.expired = expired;}
    public void   setExpiredDate(Long expiredDate) { this.expiredDate = expiredDate;}
    public Boolean getRenewed() { return renewed;}
    public void   setRenewed(Boolean renewed) { this.renewed = renewed;}
    public Long   getExpiredDate() { return expiredDate;}
    @Override
    public String toString() {
        return new StringBuffer()
            .append(" expired:"+getExpired()+",")
            .append(" renewed:"+getRenewed()+",")
            .append(" expiredDate:"+getExpiredDate()+",")
        .toString();
    }
}
