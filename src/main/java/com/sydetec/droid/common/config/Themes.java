package com.sydetec.droid.common.config;

import android.util.TypedValue;

import com.sydetec.droid.util.AppContext;

/**
 * The colours of the app's theme.
 */
public class Themes {
    private static Themes instance;

    public static synchronized Themes getInstance() {
        if (instance == null) {
            instance = new Themes();
        }
        return instance;
    }

    /** The theme's accent colour (colorAccent), or 0 when the theme sets none. */
    public int getAccentColor() {
        TypedValue value = new TypedValue();
        int attr = AppContext.getContext().getResources().getIdentifier("colorAccent", "attr", AppContext.getContext().getPackageName());
        if (attr != 0 && AppContext.getContext().getTheme().resolveAttribute(attr, value, true)) {
            return value.data;
        }
        return 0;
    }
}
