/*
 * Turns AdapterView selection events into callback objects run by BaseScreen's runGuarded: a
 * selection carries parent, view, position and id through ItemSelectedCallback to
 * handleItemSelected, and an empty selection carries the parent through NothingSelectedCallback to
 * handleNothingSelected.
 */
package com.sydetec.droid.common.tracked;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.common.onboarding.BaseScreen;
import com.sydetec.util.Provider;

/**
 * Selection listener whose framework callbacks are final and go through runGuarded. Subclasses
 * implement handleItemSelected and handleNothingSelected.
 */
public abstract class ItemSelectListenerBase<A extends Activity> extends BaseScreen<A> implements AdapterView.OnItemSelectedListener {
    /**
     * Unlike ClickListenerBase there is no constructor without a tracker provider.
     */
    public ItemSelectListenerBase(A activity, Provider<TimedTracker> tracker){
        super(activity, null, tracker);
    }

    protected abstract void handleItemSelected(AdapterView<?> parent, View holder, int position, long id);

    protected abstract void handleNothingSelected(AdapterView<?> parent);

    @Override
    public final void onItemSelected(AdapterView<?> parent, View holder, int position, long id) {
        runGuarded(new ItemSelectedCallback(this,parent,holder,position,id));
    }
    
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        runGuarded(new NothingSelectedCallback(this,parent));
    }
}
