/*
 * Routes every item click of an AdapterView through runGuarded, so a throwing handler is logged
 * and tracked instead of crashing the list.
 */
package com.sydetec.droid.common.ui;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.common.onboarding.BaseScreen;
import com.sydetec.util.Provider;

public abstract class ItemClickListenerBase<A extends Activity> extends BaseScreen<A> implements AdapterView.OnItemClickListener {
    public ItemClickListenerBase(A activity, Provider<TimedTracker> progressTracker){
        // No transaction factory is passed, so runGuarded uses only the progress tracker when one
        // is given and times each click.
        super(activity, null, progressTracker);
    }
    /**
     * Final so every item click goes through runGuarded; subclasses handle clicks in
     * handleItemClick.
     */
    @Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        runGuarded(new ItemClickEvent(this, parent, view, position, id));
    }
    protected abstract void handleItemClick(AdapterView<?> parent, View view, int position, long id);
}
