/*
 * Holds one uid's last saved traffic reading and converts it to and from a "timestamp/rx/tx"
 * string. fromEntry builds a record from a map entry whose key is the uid, and toKey gives back
 * the string that parse reads. AppDataUsage updates the rx and tx values through the setters
 * before the records are saved again.
 */
package com.sydetec.droid.maudit.util;

import java.util.Map;

public class UidTrafficRecord {
    int  uid = 0;
    /**
     * Defaults to the time the record is created. parse overwrites it with the stored value.
     */
    long timestamp = System.currentTimeMillis();
    private long rxBytes = 0;
    private long txBytes = 0;

    /**
     * Reads the parts split on "/", and the receiver's own fields are not used. For example,
     * "5/20/30" gives timestamp 5, rx 20 and tx 30, while "5" alone leaves rx and tx at 0. Two
     * parts, or any non-numeric part, make it throw.
     */
    UidTrafficRecord parse(String value){
        UidTrafficRecord record = new UidTrafficRecord();
        String[] aryVal = value.split("/");
        record.timestamp = Long.parseLong(aryVal[0]);
        if(aryVal.length > 1){
            record.rxBytes = Long.parseLong(aryVal[1]);
            record.txBytes = Long.parseLong(aryVal[2]);
        }
        return record;
    }

    UidTrafficRecord fromEntry(Map.Entry<String, String> entry){
        UidTrafficRecord record = new UidTrafficRecord();
        record = record.parse(entry.getValue());
        // The map key must be a decimal uid, or Integer.parseInt throws.
        record.uid = Integer.parseInt(entry.getKey());
        return record;
    }

    String toKey(){
        return timestamp+"/"+rxBytes+"/"+txBytes;
    }

    public void setRxBytes(long rxBytes) {
        this.rxBytes = rxBytes;
    }

    public int getUid() {
        return uid;
    }

    public void setTxBytes(long txBytes) {
        this.txBytes = txBytes;
    }

    public long getRxBytes() {
        return rxBytes;
    }

    public long getTxBytes() {
        return txBytes;
    }
}
