package com.sydetec.droid.maudit.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sydetec.droid.util.AppContext;
import com.sydetec.stub.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The licence check against the licence server stand-in, and the expiry and grace rules. */
@RunWith(RobolectricTestRunner.class)
public class LicenseTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    static final long DAY = 24L * 60 * 60 * 1000;
    AppServer server;

    @Before
    public void start() throws Exception {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        AuditApp.initApp(RuntimeEnvironment.getApplication(), true);
        server = AppServer.start(tmp.newFolder("server"), 0);
        ServerEndpoints.setBaseUrl(server.getUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void keyIsRefusedWhileTheLicenceServerRefusesIt() {
        AppSettings settings = AuditApp.getSettings();
        assertFalse(settings.activateLicense("ABCD-EFGH-1234", false).isSuccess());
        assertFalse(settings.isFullLicensed());
        assertFalse("ABCD-EFGH-1234".equals(settings.getLicensedProductKey()));
    }

    @Test
    public void newInstallsTrialRunsFromItsInstallTimeAndThenExpires() {
        AppSettings settings = AuditApp.getSettings();
        long installed = System.currentTimeMillis() - 2 * DAY;
        settings.setAppInstallTime(installed);
        new LicenseCheckTask(null, null, null).check();
        assertEquals(installed + LicenseCheckTask.TRIAL_LENGTH, settings.getLicenseExpiryTime());
        assertFalse(ExpiryManager.getInstance().handleExpiry());

        settings.setAppInstallTime(installed - LicenseCheckTask.TRIAL_LENGTH);
        new LicenseCheckTask(null, null, null).check();
        assertTrue(ExpiryManager.getInstance().handleExpiry());
        assertFalse(settings.isFullLicensed());
    }

    @Test
    public void expiredLicenceCountsOnlyWithinTheGraceItWasExtendedTo() {
        AppSettings settings = AuditApp.getSettings();
        ExpiryManager expiry = ExpiryManager.getInstance();
        settings.setLicenseExpiryTime(System.currentTimeMillis() + DAY);
        expiry.clearExpiry();
        assertFalse(expiry.handleExpiry());

        settings.setLicenseExpiryTime(System.currentTimeMillis() - DAY);
        assertTrue(expiry.handleExpiry());
        expiry.setResetAfterTime(System.currentTimeMillis() + 7 * DAY);
        assertTrue(expiry.isNotExpired());
        assertFalse(expiry.handleExpiry());
        expiry.setResetAfterTime(System.currentTimeMillis() - 1);
        assertTrue(expiry.handleExpiry());
    }
}
