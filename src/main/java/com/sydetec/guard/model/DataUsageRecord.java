/*
 * Application record carrying usage counters for one app: a uid, a day id, download and upload
 * totals, and download and upload values for Wi-Fi, mobile and roaming. fromMap parses each
 * counter from its decimal string and toMap writes it back as text, both after the AppRecord step,
 * so one flat map holds the audit, app and usage keys together. accept hands the record to the
 * DataUsageRecord overload of a ModelVisitor.
 */
package com.sydetec.guard.model;

import java.util.Map;

public class DataUsageRecord extends AppRecord{
    private Integer appUid;
    private Integer dayId;
    private Long totalDownloadData;
    private Long totalUploadData;
    private Long dayHourWifiDownloadData;
    private Long dayHourWifiUploadData;
    private Long dayHourMobileDownloadData;
    private Long dayHourMobileUploadData;
    private Long dayHourRoamingDownloadData;
    private Long dayHourRoamingUploadData;

    @Override
    public <T extends ModelVisitor>T accept(T visitor) {
        visitor.visit(this);
        return visitor;
    }

    @Override
    public void fromMap(Map<String,String> data) {
        // Base fields are read first. Each counter after that is parsed only when its key exists,
        // so absent keys keep whatever value the object already had.
        super.fromMap(data);
        String buf;
        buf = data.get("appUid");
        // Integer parsing throws NumberFormatException for values above 2147483647 or with
        // decimals, and the fields after the failing one stay unparsed.
        if( buf != null ) appUid = new Integer(buf);
        buf = data.get("dayId");
        if( buf != null ) dayId = new Integer(buf);
        buf = data.get("totalDownloadData");
        // Counters are Long, so values up to 9223372036854775807 parse, but "1.5" or an empty
        // string still throws.
        if( buf != null ) totalDownloadData = new Long(buf);
        buf = data.get("totalUploadData");
        if( buf != null ) totalUploadData = new Long(buf);
        buf = data.get("dayHourWifiDownloadData");
        if( buf != null ) dayHourWifiDownloadData = new Long(buf);
        buf = data.get("dayHourWifiUploadData");
        if( buf != null ) dayHourWifiUploadData = new Long(buf);
        buf = data.get("dayHourMobileDownloadData");
        if( buf != null ) dayHourMobileDownloadData = new Long(buf);
        buf = data.get("dayHourMobileUploadData");
        if( buf != null ) dayHourMobileUploadData = new Long(buf);
        buf = data.get("dayHourRoamingDownloadData");
        if( buf != null ) dayHourRoamingDownloadData = new Long(buf);
        buf = data.get("dayHourRoamingUploadData");
        if( buf != null ) dayHourRoamingUploadData = new Long(buf);
    }

    @Override
    public void toMap(Map<String,String> data) {
        // Runs after the base fields are written. Each counter is written only if non-null, and a
        // zero counter is kept as "0" rather than dropped, unlike the empty-string rule for text
        // fields.
        super.toMap(data);
        if( appUid != null ) data.put("appUid",appUid.toString());
        if( dayId != null ) data.put("dayId",dayId.toString());
        if( totalDownloadData != null ) data.put("totalDownloadData",totalDownloadData.toString());
        if( totalUploadData != null ) data.put("totalUploadData",totalUploadData.toString());
        if( dayHourWifiDownloadData != null ) data.put("dayHourWifiDownloadData",dayHourWifiDownloadData.toString());
        if( dayHourWifiUploadData != null ) data.put("dayHourWifiUploadData",dayHourWifiUploadData.toString());
        if( dayHourMobileDownloadData != null ) data.put("dayHourMobileDownloadData",dayHourMobileDownloadData.toString());
        if( dayHourMobileUploadData != null ) data.put("dayHourMobileUploadData",dayHourMobileUploadData.toString());
        if( dayHourRoamingDownloadData != null ) data.put("dayHourRoamingDownloadData",dayHourRoamingDownloadData.toString());
        if( dayHourRoamingUploadData != null ) data.put("dayHourRoamingUploadData",dayHourRoamingUploadData.toString());
    }

    public Integer getAppUid() {
        return appUid;
    }

    public Integer getDayId() {
        return dayId;
    }

    public Long getTotalDownloadData() {
        return totalDownloadData;
    }

    public Long getTotalUploadData() {
        return totalUploadData;
    }

    public Long getDayHourWifiDownloadData() {
        return dayHourWifiDownloadData;
    }

    public Long getDayHourWifiUploadData() {
        return dayHourWifiUploadData;
    }

    public Long getDayHourMobileDownloadData() {
        return dayHourMobileDownloadData;
    }

    public Long getDayHourMobileUploadData() {
        return dayHourMobileUploadData;
    }

    public Long getDayHourRoamingDownloadData() {
        return dayHourRoamingDownloadData;
    }

    public Long getDayHourRoamingUploadData() {
        return dayHourRoamingUploadData;
    }

    @Override
    public String toString() {
        // Lists all ten usage values after the base text and prints "null" for unset ones, for
        // example " appUid:10001, dayId:null,".
        return new StringBuffer()
                .append(super.toString()+", ")
                .append(" appUid:"+getAppUid()+",")
                .append(" dayId:"+getDayId()+",")
                .append(" totalDownloadData:"+getTotalDownloadData()+",")
                .append(" totalUploadData:"+getTotalUploadData()+",")
                .append(" dayHourWifiDownloadData:"+ getDayHourWifiDownloadData() +",")
                .append(" dayHourWifiUploadData:"+ getDayHourWifiUploadData() +",")
                .append(" dayHourMobileDownloadData:"+ getDayHourMobileDownloadData() +",")
                .append(" dayHourMobileUploadData:"+ getDayHourMobileUploadData() +",")
                .append(" dayHourRoamingDownloadData:"+ getDayHourRoamingDownloadData() +",")
                .append(" dayHourRoamingUploadData:"+ getDayHourRoamingUploadData() +",")
                .toString();
    }

}
