package com.sydetec.droid.maudit.admin;

/**
 * What a newly added block rule blocks.
 */
public enum NewBlockRuleType {
    CallsAndSms, Calls, Sms;

    public static NewBlockRuleType fromOrdinal(int ordinal) {
        NewBlockRuleType[] values = values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : CallsAndSms;
    }
}
