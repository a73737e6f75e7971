/*
 * Builds the registration form screen: a frame holding the inflated layout, an optional toolbar
 * and logo, and a form for email, confirm email, first name, mobile and password. The layout ids
 * come from SettingsHolder, and the logo and icon come from StartupFlow's dialog factory; both are
 * re-read on every build. The profile name (on newer platforms) and the device phone number
 * prefill their fields. Submit validates and stores the details through SubmitRegisterListener,
 * and cancel returns to the register screen.
 */
package com.sydetec.droid.common.onboarding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydetec.droid.common.startup.DialogFactory;
import com.sydetec.droid.common.startup.StartupFlow;
import com.sydetec.droid.common.registry.RegisterSettings;
import com.sydetec.droid.common.registry.SettingsHolder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.util.Provider;
import com.sydetec.util.StringUtils;

class RegisterEmailScreen<X extends android.support.v7.app.AppCompatActivity> extends ToolbarScreen {
    /**
     * Shared by every build, because the screen instance lives in Screens; each build reassigns
     * it.
     */
    private RegisterSettings           layoutIds;
    private DialogFactory        emailSettings;

    RegisterEmailScreen(ScreenSlot screen, String title, Provider progressTracker) {
        super(screen, title, progressTracker);
    }

    protected View buildView(X activity, Void aVoid, Boolean reverse) {
        layoutIds      = SettingsHolder.getSettings();
        emailSettings  = StartupFlow.getDialogFactory();

        FrameLayout frame = new FrameLayout(activity);
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflated with a null parent, so the root's layout params from the layout file are not
        // applied.
        LinearLayout mainLayout = (LinearLayout) activity.getLayoutInflater().inflate(layoutIds.getLayoutId(), null);

        // Must be the frame's first child before addToolbar runs, because addToolbar inserts the
        // toolbar at index 0 and adjusts the child at index 1.
        frame.addView(mainLayout);
        if (activity.getSupportActionBar() == null){
            addToolbar(activity, frame);
        }
        // A value of -1 from getLogoRes means there is no logo, so the whole logo frame is hidden
        // rather than left empty.
        if (emailSettings.getLogoRes() != -1) {
            ((ImageView) mainLayout.findViewById(layoutIds.getLogoImageId())).setImageResource(emailSettings.getLogoRes());
        }
        else {
            // Hides the logo frame
            mainLayout.findViewById(layoutIds.getLogoFrameId()).setVisibility(View.GONE);
        }
        LinearLayout formContainer = (LinearLayout)mainLayout.findViewById(layoutIds.getFormContainerId());
        Button submitButton = (Button)mainLayout.findViewById(layoutIds.getSubmitButtonId());
        Button cancelButton = (Button)mainLayout.findViewById(layoutIds.getCancelButtonId());
        final View formView =  AndroidUtils.inflateView(activity, layoutIds.getFormLayoutId());
        // Clearing first ensures the container holds only the newly inflated form.
        formContainer.removeAllViews();
        formContainer.addView(formView);
        final EditText emailField = (EditText)formView.findViewById(layoutIds.getEmailId());
        final EditText confirmEmailField = (EditText)formView.findViewById(layoutIds.getConfirmEmailId());
        final TextView subtitle = ((TextView)formView.findViewById(layoutIds.getSubtitleId()));
        // An empty subtitle hides the view instead of leaving blank space.
        if ( StringUtils.isEmpty(layoutIds.getSubtitle())){
            subtitle.setVisibility(View.GONE);
        }
        else {
            subtitle.setText(layoutIds.getSubtitle());
        }

        final EditText firstNameField = (EditText) formView.findViewById(layoutIds.getFirstNameId());
        // The profile-name prefill runs only on API 14 or later; on older versions the first name
        // field starts empty.
        if(AndroidUtils.isSdkAtLeast(14)) {  // ICE_CREAM_SANDWICH
            firstNameField.setText(AndroidUtils.getProfileName(AppContext.getContext()));
        }
        final EditText mobileField = (EditText)formView.findViewById(layoutIds.getMobileId());
        mobileField.setText(AndroidUtils.getPhoneNumber(activity));
        TextView mobileLabel = ((TextView)formView.findViewById(layoutIds.getMobileLabelId()));
        final EditText passwordField = (EditText)formView.findViewById(layoutIds.getPasswordId());
        TextView passwordLabel = ((TextView)formView.findViewById(layoutIds.getPasswordLabelId()));

        // Basic registration relabels the mobile field and hides the password field and its label;
        // SubmitRegisterListener checks mobile and password only for extended registration.
        if(!layoutIds.isExtendedRegistration()){
            mobileLabel.setText("Phone Number");
            passwordField.setVisibility(View.GONE);
            passwordLabel.setVisibility(View.GONE);
        }
        // The listener reads the fields when it is clicked, so later edits are included.
        submitButton.setOnClickListener(new SubmitRegisterListener<X>(activity, emailField, confirmEmailField, emailSettings, firstNameField, mobileField, passwordField));
        cancelButton.setOnClickListener(new CancelRegisterListener<X>(activity));

        submitButton.setText("REGISTER");
        // A device with no Google accounts shows CANCEL, otherwise BACK; both labels run the same
        // listener.
        if ( AndroidUtils.getGoogleAccountNames(activity).isEmpty() ) {
            cancelButton.setText("CANCEL");
        }
        else {
            cancelButton.setText("BACK");
        }
        return frame;
    }

    @Override
    protected View createView(Activity activity, Object input, Boolean reverse) {
        // input must be null, because the cast to Void fails for any other object.
        return buildView((X) activity, (Void) input, reverse);
    }

}
