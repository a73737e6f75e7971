package com.sydetec.droid.common.messaging;

public class MessageRecord {
    public final String name, tag;
    public final long id;
    /**
     * Expects "name,id[,tag]", e.g. "alpha, 12, promo" gives name "alpha", id 12 and tag "promo".
     * A missing tag becomes empty, and a missing or non-numeric id throws.
     */
    public MessageRecord(String line) {
        final String[] args = line.split(",");
        this.name = new String(args[0]).trim();
        this.id = Long.parseLong(args[1].trim());
        this.tag = args.length > 2 ? new String(args[2]).trim() : "";
    }
}
