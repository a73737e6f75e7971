/*
 * Describes the running app: main activity class, layout, base URL, name, package, version name
 * and code, install and build times, icon, free flag and minimum SDK.
 */
package com.sydetec.droid.common.registry;

public interface AppInfo{

    Class<? extends android.support.v7.app.AppCompatActivity> getMainActivityClass();

    int getLayoutId();

    String getBaseUrl();

    String getAppName();

    String getVersionName();

    long getInstallTime();

    long getBuildTime();

    int getIconResId();

    String getPackageName();

    boolean isFreeVersion();

    int getVersionCode();

    int getMinSdk();

}
