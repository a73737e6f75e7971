package com.sydetec.droid.util;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A dialog's buttons hide the keyboard of the first edit field that findEditText finds in the dialog's view. */
@RunWith(RobolectricTestRunner.class)
public class UiUtilsTest {
    @Test
    public void findsAnEditFieldThatFollowsAGroupWithoutOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout view = new LinearLayout(activity);
        LinearLayout header = new LinearLayout(activity);
        header.addView(new TextView(activity));
        view.addView(header);
        EditText field = new EditText(activity);
        view.addView(field);
        assertSame(field, UiUtils.findEditText(activity, view));
    }
}
