package com.sydetec.droid.maudit.config;

/**
 * The build variant (brand/partner) and the dashboard theme this build is made for. The standard
 * build has flavor "standard" and theme "default".
 */
public final class BuildFlavor {
    public static final String FLAVOR = "standard";
    public static final String THEME = "default";

    public static boolean isFlavor(String name) { return FLAVOR.equals(name); }

    public static boolean isTheme(String name) { return THEME.equals(name); }

    public static boolean isTileTheme() { return isTheme("tile"); }

    public static boolean isFlatTheme() { return isTheme("flat"); }
}
