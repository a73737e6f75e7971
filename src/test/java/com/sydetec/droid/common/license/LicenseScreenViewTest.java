package com.sydetec.droid.common.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.sydetec.droid.maudit.R;
import com.sydetec.droid.common.registry.AppConfiguration;
import com.sydetec.droid.common.registry.AppConfigurationHolder;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The licence options view offers buy, restore, product key and voucher; its debug row is hidden in a release build. */
@RunWith(RobolectricTestRunner.class)
public class LicenseScreenViewTest {
    @Test
    public void releaseBuildBindsTheOptionsAndHidesTheDebugRow() {
        // the ids MauditAppConfig gives under these getters
        final Map<String, Object> config = new HashMap<String, Object>();
        config.put("getRequestCode", R.layout.purchase_layout);
        config.put("isDebugBuild", false);
        config.put("getSyncIntervalMs", R.id.license_debug_row);
        config.put("getMaxRetries", R.id.license_buy);
        config.put("getBatchSize", R.id.license_later);
        config.put("getLogLevel", R.id.license_voucher);
        config.put("getTrialDays", R.id.license_restore_purchase);
        AppConfigurationHolder.setAppConfiguration((AppConfiguration) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {AppConfiguration.class}, (proxy, method, args) -> config.get(method.getName())));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        View view = new LicenseScreenView(null).createView(activity);
        assertEquals(View.GONE, view.findViewById(R.id.license_debug_row).getVisibility());
        assertTrue(view.findViewById(R.id.license_buy).hasOnClickListeners());
        assertTrue(view.findViewById(R.id.license_restore_purchase).hasOnClickListeners());
        assertTrue(view.findViewById(R.id.license_later).hasOnClickListeners());
        assertTrue(view.findViewById(R.id.license_voucher).hasOnClickListeners());
    }
}
