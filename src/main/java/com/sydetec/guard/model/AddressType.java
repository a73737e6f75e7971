/*
 * Uses the same label-to-code scheme as AddressKind, but without Custom, so only codes 1 to 3
 * exist.
 */
package com.sydetec.guard.model;

public enum AddressType {
    HOME("Home"),WORK("Work"),OTHER("Other");


    public final String label;

    private AddressType(String l) {
        label = l;
    }

    /**
     * Case-insensitive lookup: "WORK" returns 2, while "Custom", null or any other label returns
     * 0.
     */
    static public int fromLabel(String l) {
        int code = 0;
        for(AddressType addressType : AddressType.values()) {
            if(addressType.label.equalsIgnoreCase(l)) {
                code = addressType.getCode();
                break;
            }
        }
        return code;
    }

    public int getCode() {
        switch(this) {
            case HOME:
                return 1;
            case WORK:
                return 2;
            case OTHER:
                return 3;
            default:
                return 0;
        }
    }
}
