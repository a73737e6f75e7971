package com.sydetec.droid.maudit.ui;

import java.util.Arrays;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.droid.common.onboarding.ActivityFunction;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.model.FeatureItem;
import com.sydetec.droid.common.model.FeatureScreenData;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.FeatureType;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.util.AppUtils;

/**
 * Builds the feature start screen list and branding.
 */
public class FeatureStartScreenTask extends ActivityFunction {

    public FeatureStartScreenTask(MainActivity activity) {
        super(activity,EventSource.VIEW_STARTSCREEN_FEATURE);
    }

    protected FeatureScreenData buildFeatureScreen(Void args){
        FeatureItem fi0 = new FeatureItem(
                R.drawable.item1,"Protection Against viruses"
        );

        // With Sos off, fi1 is the virus item, so either way the list has five entries.
        FeatureItem fi1 = FeatureType.Sos.isEnabled() ?
            new FeatureItem(
                R.drawable.item5,"Send Sos in emergency"
            ) :
            fi0;

        FeatureItem fi2 = new FeatureItem(
                R.drawable.item2,"Remote device control in case of theft"
        );
        FeatureItem fi3 = new FeatureItem(R.drawable.item3,"Secure data backup");
        FeatureItem fi4 = new FeatureItem(R.drawable.item4,"Call & Sms blocking");
        FeatureItem fi5 = new FeatureItem(R.drawable.parentalcontrol,"Parental Control");

        // fi0 is shown only through fi1, never on its own.
        return new FeatureScreenData(
            Arrays.asList(fi1,fi2,fi3,fi4,fi5),
            AppLabels.Logo.getResource(activity),
            AppUtils.getBrandName(),
            AppLabels.Title.getValue(activity)
        );
    }

    @Override
    protected Object compute(Object args){
        return buildFeatureScreen((Void)args);
    }
}
