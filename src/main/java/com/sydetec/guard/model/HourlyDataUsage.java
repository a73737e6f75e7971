/*
 * Holds one app's traffic counters, split by network kind and direction, together with two overall
 * totals, a date and a day id. Every field is boxed and has its own getter and setter, and nothing
 * links the fields. The totals are therefore whatever the caller sets; they are never computed
 * from the split counters.
 */
package com.sydetec.guard.model;

public class HourlyDataUsage {
    private String appName;
    private String appPackage;
    /**
     * The six dayHour counters each pair a network kind with a direction. This class keeps them
     * independent and does no unit conversion or range check, so negative or null values pass
     * through unchanged.
     */
    private Long dayHourWifiDownloadData;
    private Long dayHourWifiUploadData;
    private Long dayHourMobileDownloadData;
    private Long dayHourMobileUploadData;
    private Long dayHourRoamingDownloadData;
    private Long dayHourRoamingUploadData;
    /**
     * The totals are separate fields, not sums. Setting the Wi-Fi download to 100 and the mobile
     * download to 50 leaves totalDownloadData null until it is set explicitly.
     */
    private Long totalDownloadData;
    private Long totalUploadData;
    /**
     * Both date and dayId are stored, and nothing here keeps the two consistent with each other.
     */
    private Long date;
    private Integer dayId;

    public String getAppName() { return appName; }

    public void setDayId(Integer dayId) { this.dayId = dayId; }

    public void setDayHourWifiDownloadData(Long dayHourWifiDownloadData) { this.dayHourWifiDownloadData = dayHourWifiDownloadData; }

    public void setAppName(String appName) { this.appName = appName; }

    public String getAppPackage() { return appPackage; }

    public void setDayHourWifiUploadData(Long dayHourWifiUploadData) { this.dayHourWifiUploadData = dayHourWifiUploadData; }

    public void setAppPackage(String appPackage) { this.appPackage = appPackage; }

    public Long getDayHourWifiDownloadData() { return dayHourWifiDownloadData; }

    public void setDayHourMobileDownloadData(Long dayHourMobileDownloadData) { this.dayHourMobileDownloadData = dayHourMobileDownloadData; }

    public Long getDayHourWifiUploadData() { return dayHourWifiUploadData; }

    public void setDayHourMobileUploadData(Long dayHourMobileUploadData) { this.dayHourMobileUploadData = dayHourMobileUploadData; }

    public Long getDayHourMobileDownloadData() { return dayHourMobileDownloadData; }

    public void setDayHourRoamingDownloadData(Long dayHourRoamingDownloadData) { this.dayHourRoamingDownloadData = dayHourRoamingDownloadData; }

    public Long getDayHourMobileUploadData() { return dayHourMobileUploadData; }

    public void setDayHourRoamingUploadData(Long dayHourRoamingUploadData) { this.dayHourRoamingUploadData = dayHourRoamingUploadData; }

    public Long getDayHourRoamingDownloadData() { return dayHourRoamingDownloadData; }

    public void setTotalDownloadData(Long totalDownloadData) { this.totalDownloadData = totalDownloadData; }

    public Long getDayHourRoamingUploadData() { return dayHourRoamingUploadData; }

    public void setTotalUploadData(Long totalUploadData) { this.totalUploadData = totalUploadData; }

    public Long getTotalDownloadData() { return totalDownloadData; }

    public void setDate(Long date) { this.date = date; }

    public Long getTotalUploadData() { return totalUploadData; }

    public Long getDate() { return date; }

    public Integer getDayId() { return dayId; }

    /**
     * Prints all twelve fields in declaration order as " name:value," pairs, so a fresh instance
     * shows null for every counter, including the totals.
     */
    @Override
    public String toString() {
        final StringBuffer sbuf = new StringBuffer();
        return
            sbuf
                .append(" appName:"+getAppName()+",")
                .append(" appPackage:"+getAppPackage()+",")
                .append(" dayHourWifiDownloadData:"+getDayHourWifiDownloadData()+",")
                .append(" dayHourWifiUploadData:"+getDayHourWifiUploadData()+",")
                .append(" dayHourMobileDownloadData:"+getDayHourMobileDownloadData()+",")
                .append(" dayHourMobileUploadData:"+getDayHourMobileUploadData()+",")
                .append(" dayHourRoamingDownloadData:"+getDayHourRoamingDownloadData()+",")
                .append(" dayHourRoamingUploadData:"+getDayHourRoamingUploadData()+",")
                .append(" totalDownloadData:"+getTotalDownloadData()+",")
                .append(" totalUploadData:"+getTotalUploadData()+",")
                .append(" date:"+getDate()+",")
                .append(" dayId:"+getDayId()+",")
            .toString();
    }

}
