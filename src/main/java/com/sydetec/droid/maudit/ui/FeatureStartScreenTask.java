/*
 * Builds the feature start screen's ScreenLayoutFactory: a list of five icon-and-label items, plus
 * the logo resource, the brand name and the title text. The first item depends on whether the Sos
 * feature is on. compute is the entry point and ignores its argument apart from the Void cast,
 * which requires it to be null.
 */
package com.sydetec.droid.maudit.ui;

import java.util.Arrays;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.droid.common.onboarding.ActivityFunction;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.startup.IdLabel;
import com.sydetec.droid.common.startup.ScreenLayoutFactory;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.FeatureType;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.util.AppUtils;

public class FeatureStartScreenTask extends ActivityFunction {

    public FeatureStartScreenTask(MainActivity activity) {
        super(activity,EventSource.VIEW_STARTSCREEN_FEATURE);
    }

    protected ScreenLayoutFactory buildFeatureScreen(Void args){
        IdLabel fi0 = new IdLabel(
                R.drawable.item1,"Protection Against viruses"
        );

        // With Sos on, the list leads with the Sos item; with Sos off, fi1 falls back to the virus
        // protection item fi0.
        IdLabel fi1 = FeatureType.Sos.isEnabled() ?
            new IdLabel(
                R.drawable.item5,"Send Sos in emergency"
            ) :
            fi0;

        IdLabel fi2 = new IdLabel(
                R.drawable.item2,"Remote device control in case of theft"
        );
        IdLabel fi3 = new IdLabel(R.drawable.item3,"Secure data backup");
        IdLabel fi4 = new IdLabel(R.drawable.item4,"Call & Sms blocking");
        IdLabel fi5 = new IdLabel(R.drawable.parentalcontrol,"Parental Control");

        // fi0 reaches the list only through fi1, so the list always holds five items with either
        // the Sos or the virus item first.
        return new ScreenLayoutFactory(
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
