/*
 * Mutable holder for one discontinuity entry, with seven string fields, plain accessors and a
 * toString for logging. DiscontinuityRecordCodec builds and reads these objects field by field.
 */
package com.sydetec.inspection.report;

public class DiscontinuityRecord {
    /**
     * Every field starts as an empty string, so a fresh record returns "" from each getter. The
     * setters store whatever they are given, null included.
     */
    private String weldNo="";
    private String discontinuity="";
    private String size="";
    private String status="";
    private String artifact="";
    private String remarks="";
    private String parent="";

    public String getWeldNo() {
        return weldNo;
    }

    public void setWeldNo(String weldNo) {
        this.weldNo = weldNo;
    }

    public String getDiscontinuity() {
        return discontinuity;
    }

    public void setDiscontinuity(String discontinuity) {
        this.discontinuity = discontinuity;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getArtifact() {
        return artifact;
    }

    public void setArtifact(String artifact) {
        this.artifact = artifact;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    /**
     * Appends " name:value," for each field in declaration order. A record with only weldNo "W1"
     * set prints " weldNo:W1, discontinuity:, size:, ..." and ends with " parent:,". A null field
     * prints as "null".
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(" weldNo:" + getWeldNo() + ",");
        sb.append(" discontinuity:" + getDiscontinuity() + ",");
        sb.append(" size:" + getSize() + ",");
        sb.append(" status:" + getStatus() + ",");
        sb.append(" artifact:" + getArtifact() + ",");
        sb.append(" remarks:" + getRemarks() + ",");
        sb.append(" parent:" + getParent() + ",");
        return sb.toString();
    }
}
