package com.sydetec.droid.util;

import android.content.Context;

/**
 * The application context, set once at start (AppRegistry) and read from anywhere; get,
 * getContext and getInstance are the names callers use for the same read.
 */
public class AppContext {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context get() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getInstance() {
        return context;
    }
}
