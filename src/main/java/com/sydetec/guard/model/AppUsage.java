/*
 * Holds one app's usage figures for a single day id as mutable boxed fields, each reached through
 * a plain getter and setter.
 */
package com.sydetec.guard.model;

public class AppUsage {
    private Integer dayId;
    private String appName;
    private String appPackage;
    /**
     * The unit of totalTime is not fixed by this class; the value is stored and printed unchanged.
     */
    private Long totalTime;
    private Integer numberOfTimes;

    public Integer getDayId() { return dayId; }

    public void setDayId(Integer dayId) { this.dayId = dayId; }

    public void setTotalTime(Long totalTime) { this.totalTime = totalTime; }

    public void setAppName(String appName) { this.appName = appName; }

    public String getAppName() { return appName; }

    public void setNumberOfTimes(Integer numberOfTimes) { this.numberOfTimes = numberOfTimes; }

    public void setAppPackage(String appPackage) { this.appPackage = appPackage; }

    public String getAppPackage() { return appPackage; }

    public Long getTotalTime() { return totalTime; }

    public Integer getNumberOfTimes() { return numberOfTimes; }

    /**
     * Uses the same " name:value," format as the other models here. A fresh instance prints null
     * for every field, because none has a default.
     */
    @Override
    public String toString() {
        final StringBuffer sbuf = new StringBuffer();
        return
            sbuf
                .append(" dayId:"+getDayId()+",")
                .append(" appName:"+getAppName()+",")
                .append(" appPackage:"+getAppPackage()+",")
                .append(" totalTime:"+getTotalTime()+",")
                .append(" numberOfTimes:"+getNumberOfTimes()+",")
            .toString();
    }

}
