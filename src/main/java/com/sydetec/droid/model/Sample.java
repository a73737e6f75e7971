package com.sydetec.droid.model;

/**
 * One option of the SOS map filter: its name, icon (level), id (total) and whether it starts
 * checked.
 */
public class Sample {
    private final String name;
    private final int level;
    private final int total;
    private final boolean enabled;

    public Sample(String name, int level, int total, boolean enabled) {
        this.name = name;
        this.level = level;
        this.total = total;
        this.enabled = enabled;
    }

    public String getName() { return name; }
    public int getLevel() { return level; }
    public int getTotal() { return total; }
    public boolean isEnabled() { return enabled; }
}
