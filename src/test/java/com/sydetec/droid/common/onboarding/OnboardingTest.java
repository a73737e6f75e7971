package com.sydetec.droid.common.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sydetec.droid.maudit.R;
import com.sydetec.droid.common.Ids;
import com.sydetec.droid.common.registry.DataSource;
import com.sydetec.droid.common.registry.DataSourceHolder;
import com.sydetec.droid.common.registry.FeatureLayout;
import com.sydetec.droid.common.registry.HandlerHolder;
import com.sydetec.droid.common.registry.InfoWindowAdapterHolder;
import com.sydetec.droid.common.registry.LayoutIds;
import com.sydetec.droid.common.registry.RegisterSettings;
import com.sydetec.droid.common.registry.SettingsHolder;
import com.sydetec.droid.common.registry.ToolbarHost;
import com.sydetec.droid.common.registry.ToolbarHostHolder;
import com.sydetec.droid.common.registry.ViewMetrics;
import com.sydetec.droid.common.registry.ViewMetricsHolder;
import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.common.startup.DialogFactory;
import com.sydetec.droid.common.startup.IdLabel;
import com.sydetec.droid.common.startup.ScreenLayoutFactory;
import com.sydetec.droid.common.startup.StartupFlow;
import com.sydetec.droid.util.AppContext;
import com.sydetec.util.Callback;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** First run: features, then the EULA, then registration by e-mail (the device has no Google account). */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    AppCompatActivity activity;
    boolean registered;

    @Before
    public void setUp() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        Object[] layout = {"getFontPath", "fonts/lato_reg.ttf",
            "getEnterAnimationId", R.anim.slide_in_left, "getExitAnimationId", R.anim.slide_in_right,
            "dialogLayout", R.layout.alert_layout, "dialogScrollView", R.id.alert_scroll,
            "dialogListContainer", R.id.alert_list_container, "dialogMessage", R.id.alert_message,
            "dialogIcon", R.id.alert_icon, "dialogTitleContainer", R.id.alert_title_container,
            "dialogTitleDivider", R.id.alert_title_divider, "dialogTitle", R.id.alert_title,
            "positiveButton", R.id.alert_positive_button, "negativeButton", R.id.alert_negative_button,
            "neutralButton", R.id.alert_neutral_button, "buttonBar", R.id.alert_button_bar};
        InfoWindowAdapterHolder.setInfoWindowAdapter(Ids.of(LayoutIds.class, layout));
        ToolbarHostHolder.setToolbarHost(Ids.of(ToolbarHost.class, "getToolbarLayoutId", R.anim.activity_slide_right,
            "getToolbars", (Callback<String, Object>) title -> null));
        Object[] features = {"getLayoutId", R.layout.features_screen, "getLogoId", R.id.logo_image,
            "getWelcomeId", R.id.features_welcome, "getFeature1OnIcon", R.id.feature1_icon, "getFeature1OffIcon", R.id.feature1_label,
            "getFeature2OnIcon", R.id.feature2_icon, "getFeature2OffIcon", R.id.feature2_label, "getRow3Id", R.id.feature3_row,
            "getRow4Id", R.id.feature4_row, "getRow5Id", R.id.feature5_row,
            "getEulaTextId", R.id.features_eula_text, "getContinueButtonId", R.id.features_continue};
        HandlerHolder.setHandler(Ids.of(FeatureLayout.class, features));
        ViewMetricsHolder.setViewMetrics(Ids.of(ViewMetrics.class, "getPaddingTop", R.layout.tandc_screen,
            "getPaddingBottom", R.id.terms_text, "getLabel", "End-user licence terms",
            "getMaxZoom", R.id.terms_accept, "getDefaultZoom", R.id.terms_decline));
        DataSourceHolder.setDataSource(Ids.of(DataSource.class, "getLayoutId", R.layout.opening_wizard,
            "getLogoPlaceholderId", R.id.wizard_logo_frame));
        Object[] register = {"getLayoutId", R.layout.opening_wizard,
            "getLogoFrameId", R.id.wizard_logo_frame, "getFormContainerId", R.id.wizard_form_container,
            "getSubmitButtonId", R.id.wizard_submit, "getCancelButtonId", R.id.wizard_cancel,
            "getFormLayoutId", R.layout.enter_email_view, "getEmailId", R.id.reg_email,
            "getConfirmEmailId", R.id.reg_confirm_email, "getSubtitleId", R.id.reg_title, "getFirstNameId", R.id.reg_name,
            "getMobileId", R.id.reg_phone, "getMobileLabelId", R.id.reg_phone_label,
            "getPasswordId", R.id.reg_city, "getPasswordLabelId", R.id.reg_city_label};
        SettingsHolder.setSettings(Ids.of(RegisterSettings.class, register));
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        activity = controller.setup().get();
        new StartupFlow(v -> new ScreenLayoutFactory(Arrays.asList(new IdLabel(android.R.drawable.star_on, "Protection against viruses"),
                new IdLabel(android.R.drawable.star_off, "Secure data backup")), android.R.drawable.star_big_on, "Sydetec", "Security"),
            v -> new DialogFactory(-1, -1)).start(activity, () -> registered = true);
    }

    void enterEmail(String email) {
        ((EditText) activity.findViewById(R.id.reg_email)).setText(email);
        ((EditText) activity.findViewById(R.id.reg_confirm_email)).setText(email);
        activity.findViewById(R.id.wizard_submit).performClick();
    }

    @Test
    public void screensShowInOrderAndEulaOkLeadsToRegistration() {
        assertEquals("Welcome to Security", ((TextView) activity.findViewById(R.id.features_welcome)).getText().toString());
        assertEquals("Secure data backup", ((TextView) activity.findViewById(R.id.feature2_label)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.feature3_row).getVisibility());

        TextView eula = activity.findViewById(R.id.features_eula_text);
        ((Spanned) eula.getText()).getSpans(0, eula.length(), ClickableSpan.class)[0].onClick(eula);
        assertEquals("End-user licence terms", ((TextView) activity.findViewById(R.id.terms_text)).getText().toString());
        assertFalse(DeviceState.getInstance().isEulaAccepted());

        activity.findViewById(R.id.terms_accept).performClick();
        assertTrue(DeviceState.getInstance().isEulaAccepted());
        assertNotNull(activity.findViewById(R.id.reg_email));

        enterEmail("owner@example.com");
        assertTrue(registered);
        assertEquals("owner@example.com", DeviceState.getInstance().getRegisteredEmail());
    }

    @Test
    public void registrationRefusesAMalformedEmail() {
        activity.findViewById(R.id.features_continue).performClick();
        enterEmail("owner.example.com");
        assertFalse(registered);
        assertFalse(DeviceState.getInstance().isRegistered());
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.alert_message);
        assertEquals("Please enter valid email id", message.getText().toString());
    }
}
