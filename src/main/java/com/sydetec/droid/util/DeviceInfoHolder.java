/*
 * Builds one ClientInfo payload describing this install, the device, the analytics library and the
 * app, and keeps it in a lazily created process-wide instance. The constructor takes ids from
 * DeviceState, device identity from Settings and TelephonyManager, and app details from
 * AndroidUtils, then attaches the four parts to payload. Only the first getInstance call's context
 * and provider class are used; later calls return the same object.
 */
package com.sydetec.droid.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.sydetec.account.model.AppInfo;
import com.sydetec.account.model.DeviceInfo;
import com.sydetec.core.model.client.ClientInfo;
import com.sydetec.core.model.client.DeviceInstall;
import com.sydetec.core.model.client.LibraryInfo;
import com.sydetec.droid.common.analytics.AnalyticsProvider;
import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.StringUtils;

public class DeviceInfoHolder {
    public final ClientInfo payload;
    private static DeviceInfoHolder instance = null;
    
    private DeviceInfoHolder(Context ctx, Class<? extends AnalyticsProvider> analyticsProviderClazz) {
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceLine1Number = ErrorLogger.nullToEmpty(tm.getLine1Number());
        DeviceInstall devInst = new DeviceInstall();
        devInst.setInstallId(DeviceState.getInstance().getInstallId());
        devInst.setUserId(DeviceState.getInstance().getUserId());
        devInst.setRegistrationId(DeviceState.getInstance().getRegistrationId());
        // ANDROID_ID is preferred; the telephony device id is read only when StringUtils.isEmpty
        // reports the secure setting empty.
        String deviceId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        if(StringUtils.isEmpty(deviceId)){
            TelephonyManager tmgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tmgr.getDeviceId();
        }
        String manufacturer = Build.MANUFACTURER;
        String model        = Build.MODEL;
        DeviceInfo device = new DeviceInfo();
        device.setDeviceId(deviceId);
        device.setManufacturer(manufacturer);
        device.setModel(model);
        // The OS id is the SDK level as a decimal string; for example, SDK 19 gives "19".
        device.setOsId(""+Build.VERSION.SDK_INT);
        device.setPrimaryAccount(AndroidUtils.getGoogleAccountName(ctx));
        device.setPhoneNumber(deviceLine1Number);
        LibraryInfo mlib = new LibraryInfo();
        mlib.setName("");
        // The provider is created through its no-argument constructor; any Throwable there or in
        // getAnalytics is logged and the library info keeps no analytics, so the payload is still
        // built.
        try {
            AnalyticsProvider analyticsProvider = analyticsProviderClazz.newInstance();
            mlib.setAnalytics(analyticsProvider.getAnalytics(ctx));
        } 
        catch (Throwable e) {
            ErrorLogger.log(e);
        }
        AppInfo app = new AppInfo();
        String appName = AndroidUtils.getAppName(ctx,ctx.getPackageName());
        app.setName(appName);
        app.setVersion(AndroidUtils.getVersionCode(ctx));
        payload = new ClientInfo();
        payload.setLibraryInfo(mlib);
        payload.setAppInfo(app);
        payload.setDeviceDetails(device);
        payload.setDeviceInstall(devInst);
    }
    
    /**
     * Arguments matter only while instance is null; once it is set they are ignored and the cached
     * payload is returned.
     */
    public static DeviceInfoHolder getInstance(Context ctx,Class<? extends AnalyticsProvider> analyticsProviderClazz) {
        if(instance==null) {
            instance = new DeviceInfoHolder(ctx,analyticsProviderClazz);
        }
        return instance;
    }
}
