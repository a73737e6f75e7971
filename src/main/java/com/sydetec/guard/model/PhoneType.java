/*
 * Maps ten phone kinds to display labels and integer codes, and converts a label back to its code.
 * The codes are not contiguous: 1 to 7, then 12, 17 and 18.
 */
package com.sydetec.guard.model;

public enum PhoneType {
    HOME("Home"),MOBILE("Mobile"),WORK("Work"),WORK_FAX("Work Fax"),HOME_FAX("Home Fax"),PAGER("Pager"),OTHER("Other"),MAIN("Main"),WORK_MOBILE("Work Mobile"),WORK_PAGER("Work Pager");


    public final String label;

    private PhoneType(String l) {
        label = l;
    }

    /**
     * Matches labels ignoring case, including the space, so "work fax" gives 4, while "WORK_FAX",
     * "WorkFax" or null give 0.
     */
    static public int fromLabel(String l) {
        int code = 0;
        for(PhoneType phoneType : PhoneType.values()) {
            if(phoneType.label.equalsIgnoreCase(l)) {
                code = phoneType.getCode();
                break;
            }
        }
        return code;
    }

    public int getCode() {
        switch(this) {
            case HOME:
                return 1;
            case MOBILE:
                return 2;
            case WORK:
                return 3;
            case WORK_FAX:
                return 4;
            case HOME_FAX:
                return 5;
            case PAGER:
                return 6;
            case OTHER:
                return 7;
            case MAIN:
                return 12;
            case WORK_MOBILE:
                return 17;
            case WORK_PAGER:
                return 18;
            default:
                return 0;
        }
    }
}
