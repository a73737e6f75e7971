/*
 * Routes each ExpandableListView group expansion through runGuarded, so errors are logged and
 * reported instead of escaping the listener.
 */
package com.sydetec.droid.common.onboarding;

import android.app.Activity;
import android.widget.ExpandableListView;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;

public abstract class GroupExpandScreen<A extends Activity> extends BaseScreen<A> implements ExpandableListView.OnGroupExpandListener {
    public GroupExpandScreen(A activity, Provider<TimedTracker> progressTracker) {
        super(activity, null, progressTracker);
    }

    /**
     * Final so subclasses cannot bypass the guard; the expanded group index is passed along in a
     * PositionSetter.
     */
    @Override public final void onGroupExpand(int i) {
        runGuarded(new PositionSetter(this, i));
    }
    protected abstract void onGroupExpanded(int i);
}
