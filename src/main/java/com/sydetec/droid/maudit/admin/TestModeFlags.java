package com.sydetec.droid.maudit.admin;

/**
 * Switches for test builds.
 */
public final class TestModeFlags {
    /** Test builds run on the test licence and collect app usage. */
    public static boolean useTestLicense = false;
}
