package com.sydetec.droid.model;

/**
 * One row of the SOS map list: an incident or a nearby place. amount and ratio carry the latitude
 * and longitude of the row.
 */
public class ItemDetails {
    private String title;
    private String subtitle;
    private String code;
    private String label;
    private String note;
    private String source;
    private double amount;
    private double ratio;

    public ItemDetails() {
    }

    public ItemDetails(String title, String subtitle, String code, String label, String note) {
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
        this.label = label;
        this.note = note;
    }

    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public String getCode() { return code; }
    public String getLabel() { return label; }
    public String getNote() { return note; }
    public double getAmount() { return amount; }
    public double getRatio() { return ratio; }

    public ItemDetails setTitle(String title) { this.title = title; return this; }
    public ItemDetails setCode(String code) { this.code = code; return this; }
    public ItemDetails setLabel(String label) { this.label = label; return this; }
    public ItemDetails setNote(String note) { this.note = note; return this; }
    public ItemDetails setSource(String source) { this.source = source; return this; }
    public ItemDetails setAmount(double amount) { this.amount = amount; return this; }
    public ItemDetails setRatio(double ratio) { this.ratio = ratio; return this; }
}
