package com.sydetec.droid.maudit.admin;

import android.app.Activity;
import android.app.Service;
import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.sydetec.database.DatabaseSession;
import com.sydetec.droid.alert.ConfigProvider;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.config.AppRegistry;
import com.sydetec.droid.common.registry.AppInfo;
import com.sydetec.droid.common.registry.AppConfigurationHolder;
import com.sydetec.droid.common.registry.AppInfoHolder;
import com.sydetec.droid.common.registry.DataSourceHolder;
import com.sydetec.droid.common.registry.FileCacheHolder;
import com.sydetec.droid.common.registry.HandlerHolder;
import com.sydetec.droid.common.registry.InfoWindowAdapterHolder;
import com.sydetec.droid.common.registry.PatchFactoryHolder;
import com.sydetec.droid.common.registry.SessionHolder;
import com.sydetec.droid.common.registry.SettingsHolder;
import com.sydetec.droid.common.registry.ToolbarHostHolder;
import com.sydetec.droid.common.registry.ViewMetricsHolder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.scan.Bootstrap;
import com.sydetec.droid.maudit.config.AboutScreenResources;
import com.sydetec.droid.maudit.config.BackupFileFilter;
import com.sydetec.droid.maudit.config.ConfirmScreenResources;
import com.sydetec.droid.maudit.config.EmailScreenResources;
import com.sydetec.droid.maudit.config.MauditAppConfig;
import com.sydetec.droid.maudit.config.MauditResourceIds;
import com.sydetec.droid.maudit.config.MauditSettingsConfig;
import com.sydetec.droid.maudit.config.MauditToolbarConfig;
import com.sydetec.droid.maudit.config.MauditUiConfig;
import com.sydetec.droid.maudit.config.PinScreenResources;
import com.sydetec.droid.maudit.config.SettingsScreenResources;
import com.sydetec.droid.maudit.device.DeviceManager;
import com.sydetec.droid.maudit.entry.AlertActivity;
import com.sydetec.droid.maudit.entry.DeviceAdminReceiverImpl;
import com.sydetec.droid.maudit.entry.MainActivity;
import com.sydetec.droid.maudit.entry.MonitoringService;
import com.sydetec.droid.alert.SosMonitorService;
import com.sydetec.droid.maudit.reports.MauditDatabase;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.FileLogger;
import com.sydetec.tracking.records.EntityRegistry;

import java.io.File;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * The app's static registry: sets the app context, opens the settings and the database and fills
 * the holders the shared screens read.
 */
public class AuditApp extends AppRegistry implements AppInfo {
    private static final AuditApp instance = new AuditApp();
    private static final Monitor monitor = new Monitor();
    private static AppSettings settings;
    public File filesDir;

    /**
     * The components the device monitor is made of: the admin receiver, the activities notifications
     * open and the SOS monitoring service.
     */
    public static class Monitor {
        public final Class<? extends DeviceAdminReceiver> deviceConfig = DeviceAdminReceiverImpl.class;
        public final Class<? extends DeviceAdminReceiver> adminClass = DeviceAdminReceiverImpl.class;
        public final Class<? extends Activity> targetActivity = MainActivity.class;
        public final Class<? extends Activity> alertActivity = AlertActivity.class;
        public final Class<? extends Activity> activityClass = MainActivity.class;

        public Class<? extends SosMonitorService> getServiceClass() { return MonitoringService.class; }

        /**
         * True when the device has to be activated before use: an enterprise (managed) install. Other
         * installs start on the trial, which the home screen offers to upgrade.
         */
        public boolean needsMonitoring() { return AuditApp.getSettings().isEnterpriseApp(); }

        /** True while the device administrator is active. */
        public boolean isActive() { return DeviceManager.getInstance().isAdminActive(); }
    }

    public static AuditApp getInstance() { return instance; }

    public static Monitor getMonitor() { return monitor; }

    public static AppSettings getSettings() {
        if (settings == null && AppContext.getContext() != null) {
            settings = AppSettings.getInstance(AppContext.getContext(), AppContext.getContext().getFilesDir());
        }
        return settings;
    }

    public static void initApp(Context context, boolean clearFirst) {
        initialize(context, clearFirst, instance);
    }

    /**
     * As initApp; with reloadSettings the settings are read again from the store.
     */
    public static void initAppWithOptions(Context context, boolean clearFirst, boolean reloadSettings) {
        initApp(context, clearFirst);
        if (reloadSettings) {
            getSettings().refresh();
        }
    }

    /** The file log used by the SOS alert path. */
    public static FileLogger createLicenseChecker() {
        return new FileLogger(true, getSettings().dataDir) { };
    }

    /** Reinitialises the registry after the licence changed. */
    public static void restart() {
        Context context = AppContext.getContext();
        if (context != null) {
            FeatureType.refresh();
            initApp(context, true);
        }
    }

    @Override
    protected void onInitialize(Context context) {
        filesDir = context.getFilesDir();
        TestModeFlags.useTestLicense = context.getResources().getBoolean(R.bool.test_license);
        if (settings == null) {
            settings = AppSettings.getInstance(context, filesDir);
        }
        AppInfoHolder.setAppInfo(this);
        InfoWindowAdapterHolder.setInfoWindowAdapter(new MauditUiConfig());
        HandlerHolder.setHandler(new SettingsScreenResources());
        ViewMetricsHolder.setViewMetrics(new AboutScreenResources());
        DataSourceHolder.setDataSource(new PinScreenResources());
        SettingsHolder.setSettings(new EmailScreenResources());
        PatchFactoryHolder.setPatchFactory(new ConfirmScreenResources());
        SessionHolder.setSession(new MauditResourceIds());
        FileCacheHolder.setFileCache(new BackupFileFilter());
        ConfigProvider.setSettings(new MauditSettingsConfig());
        if (context instanceof com.sydetec.droid.maudit.app.MainActivity) {
            ToolbarHostHolder.setToolbarHost(new MauditToolbarConfig((com.sydetec.droid.maudit.app.MainActivity) context));
            AppConfigurationHolder.setAppConfiguration(new MauditAppConfig((com.sydetec.droid.maudit.app.MainActivity) context));
        }
    }

    @Override
    protected void setupDatabase() {
        EntityRegistry.registerAll();
    }

    @Override
    protected void setupNetwork(Context context) {
    }

    @Override
    protected void setupCaches(Context context) {
        // The app's name, icon, logo and portal address, which the screens and dialogs read from AppLabels.
        AppLabels.Icon.setResId(context, R.drawable.launcher_small);
        AppLabels.NotificationIcon.setResId(context, R.drawable.launcher_small);
        AppLabels.Logo.setResId(context, R.drawable.launcher_small);
        AppLabels.Title.setText(context, context.getString(R.string.app_name));
        AppLabels.ShortTitle.setText(context, context.getString(R.string.app_name));
        AppLabels.WebUrl.setText(context, ServerEndpoints.getBaseUrl());
    }

    @Override
    protected void onSetupServices(Context context) {
        DeviceManager.initialize(monitor.adminClass);
        // the antivirus engine: its threat list and known apps, and its folder
        Bootstrap.initialize(context, R.raw.signatures, R.raw.knownapps, getSettings().avDir);
        // The brand's labels the screens and dialogs show: the app's icon, logo, name and web portal.
        if (AppLabels.Icon.getResId(context) == -1) {
            AppLabels.Icon.setResId(context, R.drawable.launcher_small);
            AppLabels.Logo.setResId(context, R.drawable.sydetec_logo);
            AppLabels.Title.setText(context, context.getString(R.string.app_name));
            AppLabels.ShortTitle.setText(context, context.getString(R.string.app_name));
            AppLabels.WebUrl.setText(context, ServerEndpoints.getBaseUrl());
        }
    }

    @Override
    protected DatabaseSession createPatchRunner(Context context) {
        return new MauditDatabase(context, null);
    }

    @Override
    protected int getTargetDbVersion() {
        return 2;
    }

    @Override
    protected void startExecutors() {
        executors = new ScheduledThreadPoolExecutor(2);
    }

    // AppInfo

    @Override
    public Class<? extends android.support.v7.app.AppCompatActivity> getMainActivityClass() { return MainActivity.class; }

    @Override
    public int getLayoutId() { return 0; }

    @Override
    public String getBaseUrl() { return ServerEndpoints.getBaseUrl(); }

    @Override
    public String getAppName() {
        Context ctx = AppContext.getContext();
        return ctx.getPackageManager().getApplicationLabel(ctx.getApplicationInfo()).toString();
    }

    private PackageInfo packageInfo() {
        Context ctx = AppContext.getContext();
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    @Override
    public String getVersionName() { return packageInfo().versionName; }

    @Override
    public long getInstallTime() { return packageInfo().firstInstallTime; }

    @Override
    public long getBuildTime() { return packageInfo().lastUpdateTime; }

    @Override
    public int getIconResId() { return AppContext.getContext().getApplicationInfo().icon; }

    @Override
    public String getPackageName() { return AppContext.getContext().getPackageName(); }

    @Override
    public boolean isFreeVersion() { return !getSettings().isFullLicensed(); }

    @Override
    public int getVersionCode() { return packageInfo().versionCode; }

    @Override
    public int getMinSdk() {
        ApplicationInfo info = AppContext.getContext().getApplicationInfo();
        return Build.VERSION.SDK_INT >= 24 ? info.minSdkVersion : 1;
    }
}
