/*
 * Builds the welcome screen, which lists up to five product features and ends with a EULA sentence
 * whose agreement part links to the terms screen. Each feature sits in a fixed layout row with an
 * icon and a label. buildFeaturesView loads the layout ids and the feature model first;
 * featureIcon and hideFeatureRows read those ids, so they work only after that assignment. The
 * continue button marks the EULA as accepted and moves to the register screen. The instance is
 * shared through Screens, so each build overwrites both fields.
 */
package com.sydetec.droid.common.onboarding;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydetec.droid.common.startup.ScreenLayoutFactory;
import com.sydetec.droid.common.startup.IdLabel;
import com.sydetec.droid.common.startup.StartupFlow;
import com.sydetec.droid.common.registry.FeatureLayout;
import com.sydetec.droid.common.registry.HandlerHolder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.util.Provider;

import java.util.List;

class FeaturesScreen<X extends android.support.v7.app.AppCompatActivity> extends ToolbarScreen {
    /**
     * Reloaded from HandlerHolder on every build; it stays null until the first build.
     */
    private FeatureLayout featureLayoutIds;
    private ScreenLayoutFactory featureModel;

    FeaturesScreen(ScreenSlot screen, String title, Provider progressTracker) {
        super(screen, title, progressTracker);
    }

    /**
     * Maps a row number from 1 to 5 to an id: on picks the id used for the row's image view, and
     * off picks the id used for its text view. Any other number yields -1.
     */
    private int featureIcon(int which, boolean on) {
        int res = -1;
        switch (which) {
            case 1:
                res = on ? featureLayoutIds.getFeature1OnIcon() : featureLayoutIds.getFeature1OffIcon();
                break;
            case 2:
                res = on ? featureLayoutIds.getFeature2OnIcon() : featureLayoutIds.getFeature2OffIcon();
                break;
            case 3:
                res = on ? featureLayoutIds.getFeature3OnIcon() : featureLayoutIds.getFeature3OffIcon();
                break;
            case 4:
                res = on ? featureLayoutIds.getFeature4OnIcon() : featureLayoutIds.getFeature4OffIcon();
                break;
            case 5:
                res = on ? featureLayoutIds.getFeature5OnIcon() : featureLayoutIds.getFeature5OffIcon();
                break;
        }
        return res;
    }

    private void hideFeatureRows(int hiddenCount, View featuresView) {
        // Hides rows from the bottom up: hiddenCount 2 hides rows 5 and 4. Zero, negative values
        // and values over 4 hide nothing.
        switch (hiddenCount) {
            case 1:
                featuresView.findViewById(featureLayoutIds.getRow5Id()).setVisibility(View.GONE);
                break;
            case 2:
                featuresView.findViewById(featureLayoutIds.getRow5Id()).setVisibility(View.GONE);
                featuresView.findViewById(featureLayoutIds.getRow4Id()).setVisibility(View.GONE);
                break;
            case 3:
                featuresView.findViewById(featureLayoutIds.getRow5Id()).setVisibility(View.GONE);
                featuresView.findViewById(featureLayoutIds.getRow4Id()).setVisibility(View.GONE);
                featuresView.findViewById(featureLayoutIds.getRow3Id()).setVisibility(View.GONE);
                break;
            case 4:
                featuresView.findViewById(featureLayoutIds.getRow5Id()).setVisibility(View.GONE);
                featuresView.findViewById(featureLayoutIds.getRow4Id()).setVisibility(View.GONE);
                featuresView.findViewById(featureLayoutIds.getRow3Id()).setVisibility(View.GONE);
                featuresView.findViewById(featureLayoutIds.getRow2Id()).setVisibility(View.GONE);
                break;
        }
    }

    protected View buildFeaturesView(X activity, Void aVoid, Boolean reverse) {
        featureLayoutIds = HandlerHolder.getHandler();
        featureModel = StartupFlow.getScreenLayoutFactory();

        FrameLayout frame = new FrameLayout(activity);
        // The frame fills its parent, so the toolbar and the layout can be stacked inside it.
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout mainLayout = (LinearLayout) AndroidUtils.inflateView(activity, featureLayoutIds.getLayoutId());
        // Added before addToolbar, which inserts the toolbar at index 0 and gives the child at
        // index 1 a top margin so it sits below the toolbar.
        frame.addView(mainLayout);

        // A toolbar is added only when the activity has no support action bar, so the screen never
        // shows two title bars.
        if (activity.getSupportActionBar() == null){
            addToolbar(activity, frame);
        }
        ((ImageView) mainLayout.findViewById(featureLayoutIds.getLogoId()))
                .setImageResource(featureModel.getLogoRes());

        List<IdLabel> features = featureModel.getFeatures();
        // An empty list throws instead of showing an empty screen; the rows cover at most five
        // features, because featureIcon has ids only for 1 to 5.
        if (features.size() == 0)
            throw new RuntimeException("Must have atleast one feature. Else don't show this screen");

        // With 3 features, 5 - 3 = 2 hides rows 5 and 4, which leaves rows 1 to 3 for the loop
        // below.
        hideFeatureRows(5 - features.size(), mainLayout);
        int count = features.size();
        // Fills the rows from the last feature down: row count gets features[count - 1], so row 1
        // shows the first feature.
        while (count > 0) {
            ((ImageView) mainLayout.findViewById(featureIcon(count, true)))
                    .setImageResource(features.get(count - 1).getId());
            ((TextView) mainLayout.findViewById(featureIcon(count, false)))
                    .setText(features.get(count - 1).getLabel());
            count--;
        }

        ((TextView) mainLayout.findViewById(featureLayoutIds.getWelcomeId()))
                .setText("Welcome to " + featureModel.getProductName());

        TextView eulaText = (TextView) mainLayout.findViewById(featureLayoutIds.getEulaTextId());

        // The text ends with a space, which the link span below leaves out.
        String orig = "By clicking \"Continue\" you agree to " + featureModel.getCompanyName() + "'s End-user License Agreement (EULA) ";

        // Makes the agreement part of the text a link to the terms screen
        SpannableString span = new SpannableString(orig);
        // indexOf finds the first occurrence of the company name followed by 's, and end is length
        // - 1. For a company name N, the link therefore covers "N's End-user License Agreement
        // (EULA)" but not the trailing space.
        int start = orig.indexOf(featureModel.getCompanyName() + "'s");
        int end = orig.length() - 1;
        span.setSpan(new EulaLinkSpan(this, activity), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        eulaText.setText(span);
        // Without LinkMovementMethod, the span would not receive clicks.
        eulaText.setMovementMethod(LinkMovementMethod.getInstance());
        ((Button) mainLayout.findViewById(featureLayoutIds.getContinueButtonId())).setOnClickListener(new FeaturesOkListener<X>(activity));

        return frame;
    }

    @Override
    protected View createView(Activity activity, Object input, Boolean reverse) {
        // The casts require an AppCompatActivity and a null input: Void has no instances, so any
        // other object fails the cast.
        return buildFeaturesView((X) activity, (Void) input, reverse);
    }

}
