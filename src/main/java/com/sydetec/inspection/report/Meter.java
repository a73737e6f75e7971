/*
 * Describes a meter by make, serial number and calliberation date as a mutable bean with a
 * one-line text form. ExposureLog holds two of these.
 */
package com.sydetec.inspection.report;

import java.sql.Timestamp;

public class Meter {
    /**
     * The date is the only field that starts null. The Timestamp object is stored as given, not
     * copied.
     */
    private Timestamp calliberationDate;
    private String meterMake = "";
    private String meterSerialNo = "";


    public Meter() {
    }

    public String getMeterMake() {
        return meterMake;
    }

    public void setMeterMake(String meterMake) {
        this.meterMake = meterMake;
    }

    public void setCalliberationDate(Timestamp calliberationDate) {
        this.calliberationDate = calliberationDate;
    }

    public String getMeterSerialNo() {
        return meterSerialNo;
    }

    public void setMeterSerialNo(String meterSerialNo) {
        this.meterSerialNo = meterSerialNo;
    }

    public Timestamp getCalliberationDate() {
        return calliberationDate;
    }

    @Override
    public String toString(){
        // Example: make "M1" and no date give " meterMake:M1, meterSerialNo:,
        // calliberationDate:null,".
        StringBuffer sb = new StringBuffer();
        sb.append(" meterMake:"+getMeterMake()+",");
        sb.append(" meterSerialNo:"+getMeterSerialNo()+",");
        sb.append(" calliberationDate:"+getCalliberationDate()+",");
        return sb.toString();
    }
}
