/*
 * Supplies the AppConfiguration values for the main activity. Some getters read live state from
 * settings, the HTTP service, server endpoints or device info, and several return fixed integers.
 * Four getters hand out new task objects: DisableThenRunTask, EnableTask, BuyFromPlayStoreTask and
 * NavigateActionTask. Each task holds this config and reaches the activity through its
 * package-visible field.
 */
package com.sydetec.droid.maudit.config;

import java.io.File;

import com.sydetec.droid.common.license.LicenseResult;
import com.sydetec.droid.common.license.GoogleBillingHelper;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.registry.AppConfiguration;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.DeviceInfoHolder;
import com.sydetec.droid.maudit.admin.PurchaseService;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.http.HttpServiceHolder;
import com.sydetec.droid.maudit.util.AppUtils;

public class MauditAppConfig implements AppConfiguration{
	/**
	 * The task classes in this package read this field directly.
	 */
	final MainActivity activity;
	public MauditAppConfig(MainActivity someActivity){
		this.activity = someActivity;
	}
	@Override
	public int getMinVersion() {
		// Returns the app icon's resource id from AppLabels for this activity.
		return AppLabels.Icon.getResId(activity);
	}
	@Override
	public LicenseResult createAdView(String token, boolean usePost) {
		// Delegates to the settings' createPaymentRequest with the same token and post flag.
		return AuditApp.getSettings().createPaymentRequest(token, usePost);
	}
	@Override
	public Runnable wrapRunnable(Runnable onDone) {
		// A new wrapper on each call; onDone may be null, in which case the wrapper only runs the
		// startup step with false.
		return new DisableThenRunTask(this,onDone);
	}

	@Override
	public void setPreferredLocale(String message) {
		AppUtils.showNotification(message);
	}
	@Override
	public int getThemeResId() {
		// This and the other integer literals here are returned as they are, never computed.
		return 2130837568;
	}
	@Override
	public int getMaxItems() {
		return 2130903065;
	}
	@Override
	public int getPageSize() {
		return 2131296359;
	}
	@Override
	public int getTimeoutMs() {
		return 2131296361;
	}
	@Override
	public int getRetryCount() {
		return 2131296360;
	}
	@Override
	public int getSplashResId() {
		return 2131296363;
	}
	@Override
	public boolean isDebugBuild() {
		// True for a preloaded build or a partner build; false only when neither check holds.
		return AppUtils.isPreloadedBuild() || AppUtils.isPartnerBuild();
	}
	@Override
	public float getDensityScale() {
		// Read from settings on every call, so a change there shows up at once.
		return AuditApp.getSettings().getTaxRate();
	}
	@Override
	public String getLicenseKey() {
		return HttpServiceHolder.getService().getAccountId();
	}
	@Override
	public String getServerUrl() {
		// The path begins with a slash, so a base URL that ends in one would produce a doubled
		// slash.
		return ServerEndpoints.getBaseUrl() + "/webservice/billme/initTrx/";
	}
	@Override
	public String getStorePackage() {
		// The client id here and the client key below both come from the DeviceInfoHolder instance
		// obtained for this activity.
		return DeviceInfoHolder.getInstance(activity).client.getId();
	}
	@Override
	public String getServerName() {
		return DeviceInfoHolder.getInstance(activity).client.getKey();
	}
	@Override
	public int getMenuResId() {
		return 2130903150;
	}
	@Override
	public int getFontSizeSp() {
		return 2131296702;
	}
	@Override
	public int getColorPrimary() {
		return 2130903168;
	}
	@Override
	public int getColorAccent() {
		return 2131296362;
	}
	@Override
	public Runnable getOnStartTask() {
		return new NavigateActionTask(this);
	}
	@Override
	public Class<? extends GoogleBillingHelper> getHomeActivityClass() {
		return PurchaseService.class;
	}
	@Override
	public int getRequestCode() {
		return 2130903154;
	}
	@Override
	public int getStatusCode() {
		return 2131296726;
	}
	@Override
	public int getSyncIntervalMs() {
		return 2131296724;
	}
	@Override
	public int getMaxRetries() {
		return 2131296720;
	}
	@Override
	public int getBatchSize() {
		return 2131296728;
	}
	@Override
	public int getLogLevel() {
		return 2131296730;
	}
	@Override
	public int getTrialDays() {
		return 2131296723;
	}
	@Override
	public File getCacheDir() {
		// Only builds the path of vouchercodes.txt under the settings' base directory; new File
		// creates nothing on disk.
		return new File(AuditApp.getSettings().baseDir, "vouchercodes.txt");
	}
	@Override
	public int getMaxCacheSize() {
		return 2131099655;
	}
	@Override
	public Runnable getOnResumeTask() {
		// Like the other task getters, returns a fresh object, so callers never share task state.
		return new EnableTask(this);
	}
	@Override
	public Runnable getOnPauseTask() {
		return new BuyFromPlayStoreTask(this);
	}




}
