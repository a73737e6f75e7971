package com.sydetec.droid.common.onboarding;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.common.registry.ToolbarHost;
import com.sydetec.droid.common.registry.ToolbarHostHolder;
import com.sydetec.droid.common.ui.ScreenBase;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.Provider;

abstract class ToolbarScreen<A extends android.support.v7.app.AppCompatActivity> extends ScreenBase {
    protected ToolbarHost toolbarProvider = ToolbarHostHolder.getToolbarHost();

    ToolbarScreen(ScreenSlot<A> screen, String title, Provider<TimedTracker> progressTracker) {
        super(screen, title, false, progressTracker);
    }

    protected void attach(A activity){
        // The host of this start's activity (the app may be started again in the same process),
        // and this screen registered with it as its page adapter.
        toolbarProvider = ToolbarHostHolder.getToolbarHost();
        toolbarProvider.setPageAdapter(this);
    }

    /**
     * Used to add toolbar to layout
     */
    protected void addToolbar(A activity, FrameLayout frameLayout) {
        try {
            // The toolbar is found by screen title, so the title must match a toolbar known to the
            // host.
            Toolbar toolbar = toolbarProvider.getToolbars().apply(title);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            toolbar.setLayoutParams(param);
            // Index 0 draws the toolbar first and shifts the existing layout to child 1.
            frameLayout.addView(toolbar, 0);
            // getDimension gives pixels as a float; the cast below truncates it.
            float topMargin = activity.getResources().getDimension(toolbarProvider.getMenuResId());
            // Add margin to get the view under the toolbar
            FrameLayout.LayoutParams param2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            param2.topMargin = (int) topMargin;
            // Assumes the frame held exactly one child before the toolbar was added.
            frameLayout.getChildAt(1).setLayoutParams(param2); // 1 because we added toolbar in 0
        }
        catch(Throwable error){
            ErrorLogger.printIfPresent(error);
        }
    }

    @Override
    protected void onCreated(Activity activity) {
        // Unchecked cast; the activity must really be an A.
        attach((A) activity);
    }

    @Override
    protected void onShown(Activity activity) {
        // Try loading toolbar in advance
        try {
            toolbarProvider.getToolbars().apply(title);
        }
        catch(Throwable e){
            ErrorLogger.printIfPresent(e);
        }
    }

}
