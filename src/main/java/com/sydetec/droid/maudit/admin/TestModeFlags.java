package com.sydetec.droid.maudit.admin;

/**
 * Switches for test builds.
 */
public final class TestModeFlags {
    /**
     * Test builds run on the test licence and collect app usage; the build setting test_license
     * (res/values/flavor_startup.xml) gives it when the app initialises.
     */
    public static boolean useTestLicense = false;
}
