package com.sydetec.droid.common.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.util.Pair;

import com.sydetec.droid.common.registry.AppConfiguration;
import com.sydetec.droid.common.registry.AppConfigurationHolder;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Proxy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A voucher code is refused when it is not in the voucher list or its expiry has passed. */
@RunWith(RobolectricTestRunner.class)
public class VoucherFetchTaskTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void unknownAndExpiredVouchersAreRefused() throws Exception {
        final File vouchers = new File(dir.getRoot(), "vouchers");
        FileWriter out = new FileWriter(vouchers);
        out.write("spring15:product_1_year:true:1000\n");
        out.close();
        AppConfigurationHolder.setAppConfiguration((AppConfiguration) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {AppConfiguration.class}, (proxy, method, args) -> method.getName().equals("getCacheDir") ? vouchers : null));

        Pair<Boolean, String> expired = new VoucherFetchTask(null, null, "spring15").validateVoucher();
        assertFalse(expired.first);
        assertEquals("Voucher code has expired. Please try again", expired.second);
        Pair<Boolean, String> unknown = new VoucherFetchTask(null, null, "summer20").validateVoucher();
        assertFalse(unknown.first);
        assertEquals("Invalid Voucher code. Please try again", unknown.second);
    }
}
