package com.sydetec.droid.maudit.admin;

import com.sydetec.droid.util.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The server's base address and the locale and formats of the dates shown and sent. The base
 * address is a setting (group "ServerEndpoints", key "baseUrl") so that runs can point it at this
 * machine.
 */
public final class ServerEndpoints {
    public static final Locale LOCALE = Locale.US;
    public static final Locale DATE_LOCALE = Locale.US;
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LOCALE);

    public static String getBaseUrl() {
        return PreferenceStore.getInstance().getString2("ServerEndpoints", "baseUrl", "http://localhost:8080");
    }

    public static void setBaseUrl(String url) {
        PreferenceStore.getInstance().putString("ServerEndpoints", "baseUrl", url);
    }
}
