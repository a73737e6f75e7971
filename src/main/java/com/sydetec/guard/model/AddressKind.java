/*
 * Maps four address kinds to a display label and a fixed integer code, and turns a label back into
 * that code.
 */
package com.sydetec.guard.model;

public enum AddressKind {
    HOME("Home"),WORK("Work"),OTHER("Other"),CUSTOM("Custom");


    public final String label;

    private AddressKind(String l) {
        label = l;
    }

    /**
     * Compares case-insensitively, so "custom" gives 4, while an unknown or null label matches
     * nothing and yields 0.
     */
    static public int fromLabel(String l) {
        int code = 0;
        for(AddressKind addressKind : AddressKind.values()) {
            if(addressKind.label.equalsIgnoreCase(l)) {
                code = addressKind.getCode();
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
            case CUSTOM:
                return 4;
            default:
                return 0;
        }
    }

}
