package com.sydetec.appdroid.sharedio.maudit;

/**
 * Holds the Stat type that guard.model.AppStats keys by name.
 */
public class MAudit {

    /**
     * One entry of AppStats.getStats().
     */
    public static class Stat {
    }
}
