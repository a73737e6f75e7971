package com.sydetec.droid.maudit.config;

import com.sydetec.droid.maudit.R;
import com.sydetec.droid.util.AppContext;

/**
 * The build variant (brand/partner) and the dashboard theme this build is made for. The flavor is
 * the build_flavor setting (res/values/flavor_startup.xml, with the launcher it selects); the
 * standard build has flavor "standard" and theme "default".
 */
public final class BuildFlavor {
    public static final String THEME = "default";

    public static boolean isFlavor(String name) { return AppContext.getContext().getString(R.string.build_flavor).equals(name); }

    public static boolean isTheme(String name) { return THEME.equals(name); }

    public static boolean isTileTheme() { return isTheme("tile"); }

    public static boolean isFlatTheme() { return isTheme("flat"); }
}
