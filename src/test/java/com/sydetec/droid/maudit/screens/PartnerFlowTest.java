package com.sydetec.droid.maudit.screens;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Spinner;

import com.sydetec.droid.license.LicenseActivity;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.stub.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The partner variant (build_flavor red) from its launcher, LicenseActivity, on made-up input, behind
 * the licence that the stand-in refuses; the lava build's OEM registrations from its first start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OpenersTest.Flavor.class)
public class PartnerFlowTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    AppServer server;
    MainActivity activity;

    @Before
    public void start() throws Exception {
        OpenersTest.Flavor.name = "red";
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();
        server = AppServer.start(tmp.newFolder("server"), 0);
        app.getSharedPreferences("ServerEndpoints", 0).edit().putString("baseUrl", server.getUrl()).commit();
        activity = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        OpenersTest.idle();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Lets the screen's background work finish until the screen shows, for up to thirty seconds. */
    void waitFor(Object screen) throws InterruptedException {
        for (int i = 0; i < 300 && activity.getScreenState() != screen; i++) {
            Thread.sleep(100);
            OpenersTest.idle();
        }
    }

    void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Past the refused licence: registration's records made, and the stored registration step. */
    void registeredBehindTheLicence() throws Exception {
        ScreenRegistry.registration.show(activity);
        OpenersTest.idle();
        AuditApp.getSettings().setRedRegistrationDone(true);
        activity = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        OpenersTest.idle();
    }

    void saveCustomerInfo() throws Exception {
        type(R.id.fname, "Asha");
        type(R.id.lname, "Rao");
        type(R.id.emailet, "asha@example.com");
        type(R.id.add1, "12 Hill Road");
        type(R.id.city, "Pune");
        type(R.id.zip, "411001");
        ((Spinner) activity.findViewById(R.id.state_spn)).setSelection(5);
        activity.findViewById(R.id.save).performClick();
        waitFor(ScreenRegistry.redHome);
    }

    @Test
    public void savedCustomerInfoIsNotAskedAgain() throws Exception {
        registeredBehindTheLicence();
        assertSame(ScreenRegistry.customerInfo, activity.getScreenState());
        saveCustomerInfo();
        assertSame(ScreenRegistry.redHome, activity.getScreenState());
        activity = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        OpenersTest.idle();
        // the partner flow is this build's onboarding: the partner home, not the standard EULA, and the licence check on it
        for (int i = 0; i < 300 && !AuditApp.getSettings().isHasEmbeddedCheckBeenDone(); i++) {
            Thread.sleep(100);
            OpenersTest.idle();
        }
        assertSame(ScreenRegistry.redHome, activity.getScreenState());
        assertTrue(AuditApp.getSettings().isHasEmbeddedCheckBeenDone());
    }

    @Test
    public void termsShowAcceptBesideBackAndAcceptLeadsToRegistration() {
        assertSame(ScreenRegistry.termsConditions, activity.getScreenState());
        android.view.View accept = activity.findViewById(R.id.term_acceptBtnW);
        assertTrue("ACCEPT is " + accept.getWidth() + " wide", accept.getWidth() > 0);
        accept.performClick();
        OpenersTest.idle();
        assertSame(ScreenRegistry.registration, activity.getScreenState());
    }

    @Test
    public void termsPageCarriesItsNameOnly() {
        android.webkit.WebView page = (android.webkit.WebView) ((android.view.ViewGroup) activity.findViewById(R.id.term_insurance_web)).getChildAt(0);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Terms And Conditions") && !html.contains("$screenName"));
    }

    /** A start of the lava build (its launcher is the standard one). */
    MainActivity lavaStart() {
        OpenersTest.Flavor.name = "lava";
        return Robolectric.buildActivity(com.sydetec.droid.maudit.entry.MainActivity.class).setup().get();
    }

    @Test
    public void lavaBuildStartsInPartnerRegisterUntilItsNextSavesTheRegistrationAndRunsTheStartOn() throws Exception {
        activity = lavaStart();
        assertSame(ScreenRegistry.partnerRegister, activity.getScreenState());
        type(R.id.email_input, "asha@example.com");
        type(R.id.edit_fullname, "Asha Rao");
        type(R.id.edit_mobileno, "5550100");
        activity.findViewById(R.id.register_next).performClick();
        String saved = new String(java.nio.file.Files.readAllBytes(new java.io.File(
            AppUtils.getFilePath(AuditApp.getSettings().uploadDir, "lavareginfo", 1)).toPath()));
        assertTrue(saved, saved.contains("email=asha@example.com") && saved.contains("phone=5550100") && saved.contains("birthDate="));
        // the start runs on as the first run's registration runs it: the licence check, then the home
        waitFor(ScreenRegistry.homeRoot);
        assertTrue(AuditApp.getSettings().isHasEmbeddedCheckBeenDone());
        assertNotSame(ScreenRegistry.partnerRegister, lavaStart().getScreenState());
    }

    @Test
    public void lavaPartnerProjectStartsInPartnerEduRegisterUntilItsRegisterSavesItAndRunsTheStartOn() throws Exception {
        AuditApp.getSettings().setPartnerProject(true);
        activity = lavaStart();
        assertSame(ScreenRegistry.partnerEduRegister, activity.getScreenState());
        type(R.id.email_id_et, "ravi@example.com");
        type(R.id.confirm_email_id_et, "ravi@example.com");
        type(R.id.person_name_et, "Ravi");
        activity.findViewById(R.id.submit_button).performClick();
        waitFor(ScreenRegistry.homeRoot);
        assertTrue(AuditApp.getSettings().isHasEmbeddedCheckBeenDone());
        assertNotSame(ScreenRegistry.partnerEduRegister, lavaStart().getScreenState());
    }

    @Test
    public void insurancePagesShowThePolicyOfTheRegistration() throws Exception {
        activity.findViewById(R.id.term_acceptBtnW).performClick();
        OpenersTest.idle();
        type(R.id.new_emailet, "asha@example.com");
        type(R.id.reg_nameText, "Asha Rao");
        type(R.id.reg_keyText, "KEY-1234");
        type(R.id.reg_companyText, "Lava");
        type(R.id.reg_priceText, "9999");
        type(R.id.reg_amountText, "499");
        activity.findViewById(R.id.next).performClick();
        // the stand-in refuses the licence; the stored registration step goes on behind it
        AuditApp.getSettings().setRedRegistrationDone(true);
        activity = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        OpenersTest.idle();
        type(R.id.mob, "5550100");
        saveCustomerInfo();
        ScreenRegistry.insurance.show(activity);
        for (int i = 0; i < 300 && activity.findViewById(R.id.content_frame) == null; i++) {
            Thread.sleep(100);
            OpenersTest.idle();
        }
        android.widget.ListView pages = (android.widget.ListView) ((android.view.ViewGroup) activity.findViewById(R.id.content_frame)).getChildAt(0);
        pages.performItemClick(null, 1, 1);
        OpenersTest.idle();
        android.view.ViewGroup shown = (android.view.ViewGroup) activity.findViewById(R.id.left_drawer_menu);
        assertTrue(((android.widget.TextView) shown.findViewById(R.id.policy_number_txt)).getText().toString().equals("KEY-1234"));
        pages.performItemClick(null, 3, 3);
        OpenersTest.idle();
        String certificate = shadowOf((android.webkit.WebView) shown.getChildAt(0)).getLastLoadDataWithBaseURL().data;
        assertTrue(certificate, certificate.contains("KEY-1234") && certificate.contains("499.00") && !certificate.contains("$model"));
    }
}
