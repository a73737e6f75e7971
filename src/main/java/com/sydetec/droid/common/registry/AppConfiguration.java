/*
 * App-wide settings read by shared code: server name and URL, timeouts, page and batch sizes,
 * retry counts, theme and color resources, license values, cache limits, and runnables for start,
 * resume and pause. Implementations are published through AppConfigurationHolder.
 */
package com.sydetec.droid.common.registry;

import com.sydetec.droid.common.license.GoogleBillingHelper;
import com.sydetec.droid.common.license.LicenseResult;

import java.io.File;

public interface AppConfiguration{

	Runnable wrapRunnable(Runnable r);

	String getServerName();

	int getMinVersion();

	LicenseResult createAdView(String s, boolean b);

	boolean isDebugBuild();

	float getDensityScale();

	int getPageSize();

	int getTimeoutMs();

	String getServerUrl();

	String getLicenseKey();

	String getStorePackage();
	
    int getMenuResId();

    int getStatusCode();

    int getRequestCode();

    /**
     * The returned class must extend GoogleBillingHelper.
     */
    Class<? extends GoogleBillingHelper> getHomeActivityClass();

    Runnable getOnStartTask();

    int getColorPrimary();

    int getColorAccent();

    int getFontSizeSp();

    int getSplashResId();

    int getThemeResId();

    int getRetryCount();

    void setPreferredLocale(String locale);
    
    Runnable getOnResumeTask();

    int getMaxItems();

    int getLogLevel();

    int getTrialDays();

    int getMaxCacheSize();

    File getCacheDir();

    Runnable getOnPauseTask();

    int getSyncIntervalMs();

    int getMaxRetries();

    int getBatchSize();
}
