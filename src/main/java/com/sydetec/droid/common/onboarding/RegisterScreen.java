/*
 * Builds the registration screen: inflates the data source's layout into a full-size frame, adds a
 * toolbar when the activity lacks one, shows or hides the logo, and fills a form with a spinner of
 * the device's Google accounts plus "Other", prefilled name and phone, and an optional city. With
 * no accounts it navigates away and returns no view.
 */
package com.sydetec.droid.common.onboarding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import com.sydetec.droid.common.startup.DialogFactory;
import com.sydetec.droid.common.startup.StartupFlow;
import com.sydetec.droid.common.registry.DataSource;
import com.sydetec.droid.common.registry.DataSourceHolder;
import com.sydetec.droid.common.registry.InfoWindowAdapterHolder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.Provider;
import com.sydetec.util.StringUtils;

class RegisterScreen<X extends android.support.v7.app.AppCompatActivity> extends ToolbarScreen {
    private DataSource dataSource;
    private DialogFactory dialogFactory;

    RegisterScreen(ScreenSlot root, String title, Provider tracker){
        super(root, title, tracker);
    }

    /**
     * The casts require an X activity and a null input, since input is cast to Void.
     */
    @Override
  protected View createView(Activity activity, Object input, Boolean reverse){
      return buildRegisterView((X) activity, (Void) input, reverse);
  }
  
  protected View buildRegisterView(X activity, Void input, Boolean reverse){
      // Both are re-read from static holders on every build; getDialogFactory returns what
      // StartupFlow.start stored before showing a register screen, and is null if start never ran.
      this.dataSource = DataSourceHolder.getDataSource();
      this.dialogFactory = StartupFlow.getDialogFactory();
      FrameLayout rootView= new FrameLayout(activity);
      rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      // The cast requires the root of the data source's layout to be a LinearLayout.
      LinearLayout parentLayout=(LinearLayout)AndroidUtils.inflateView(activity, dataSource.getLayoutId());
      rootView.addView(parentLayout);
      if(activity.getSupportActionBar()==null)
          addToolbar(activity, rootView);
      // -1 from the dialog factory means no logo, so the placeholder view is hidden rather than
      // left empty.
      if(dialogFactory.getIconRes()!=-1){
          ImageView logo=(ImageView) parentLayout.findViewById(dataSource.getLogoImageId());
          logo.setImageResource(dialogFactory.getIconRes());
      }else{
          parentLayout.findViewById(dataSource.getLogoPlaceholderId()).setVisibility(View.GONE);
      }
      // With no Google accounts there is nothing to choose. Moving backward closes the activity;
      // otherwise the e-mail entry screen opens. In both cases no view is returned.
      if(AndroidUtils.getGoogleAccountNames(activity).size()==0){
          if(ErrorLogger.booleanOrFalse(reverse)){
            activity.finish();
            // Same transition BackClickListener uses: no enter animation, the toolbar provider's
            // layout id as exit.
            activity.overridePendingTransition(0, toolbarProvider.getToolbarLayoutId());
          }else{
            Screens.REGISTER_EMAIL_SCREEN.show(activity);
          }
          return  null;
      } else {
          LinearLayout formContainer = (LinearLayout)parentLayout.findViewById(dataSource.getFormContainerId());
          Button btnRegNext   =(Button)parentLayout.findViewById(dataSource.getRegisterButtonId());
          Button btnRegBack   =(Button)parentLayout.findViewById(dataSource.getCancelButtonId());
          View regForm = AndroidUtils.inflateView(activity, dataSource.getFormLayoutId());
          TextView formTitle =(TextView)regForm.findViewById(dataSource.getTitleViewId());
          // Empty title text hides the title view instead of showing a blank line.
          if(StringUtils.isEmpty(dataSource.getTitleText()))
              formTitle.setVisibility(View.GONE);
          else
              formTitle.setText(dataSource.getTitleText());
          Spinner spinner = (Spinner) regForm.findViewById(dataSource.getSpinnerId());
          // The account list is fetched again and cast to ArrayList, which the helper must return;
          // "Other" is appended last and must match the string OtherOptionSelectListener compares.
          ArrayList<String> list = (ArrayList<String>) AndroidUtils.getGoogleAccountNames(activity);
          list.add("Other");
          
          ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, list);
          // The closed spinner uses the platform item layout, the open dropdown the row layout id
          // from InfoWindowAdapterHolder.
          dataAdapter.setDropDownViewResource(InfoWindowAdapterHolder.getInfoWindowAdapter().getDropDownItemId());
          spinner.setAdapter(dataAdapter);
          
          // Since the no-account case returned earlier, position 0 is a real account, so the
          // selection the spinner reports for its initial item does not open the e-mail screen.
          spinner.setOnItemSelectedListener(new OtherOptionSelectListener<X>(activity));
          
          EditText nameField= (EditText)regForm.findViewById(dataSource.getNameFieldId());
          String name = AndroidUtils.getProfileName(activity);
          nameField.setText(name);
          EditText editText= (EditText)regForm.findViewById(dataSource.getPhoneFieldId());
          String providerPhone = AndroidUtils.getPhoneNumber(activity);
          editText.setText(providerPhone);
          TextView phLabel =(TextView) regForm.findViewById(dataSource.getPhoneLabelId());
          EditText cityField = (EditText)regForm.findViewById(dataSource.getCityFieldId());
          TextView cityLabel = (TextView)regForm.findViewById(dataSource.getCityLabelId());
          // Without a phone field the city row is hidden, matching RegisterNextClickListener,
          // which then skips the phone and city check.
          if(!dataSource.hasPhoneField()) {
              phLabel.setText("Phone Number");
              cityField.setVisibility(View.GONE);
              cityLabel.setVisibility(View.GONE);
          }
          
          btnRegNext.setText("REGISTER");
          // The spinner and fields are passed by reference, so the listener reads their values at
          // click time, not build time.
          btnRegNext.setOnClickListener(new RegisterNextClickListener<X>(activity, spinner, editText, nameField, cityField));

          btnRegBack.setText("CANCEL");
          btnRegBack.setOnClickListener(new BackClickListener<X>(activity, toolbarProvider));
          // Clears any children the inflated container declares so it holds only the form.
          formContainer.removeAllViews();
          formContainer.addView(regForm);
      }
      return rootView;
  }
    
}
