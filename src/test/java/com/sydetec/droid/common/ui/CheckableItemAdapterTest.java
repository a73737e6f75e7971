package com.sydetec.droid.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sydetec.droid.maudit.R;
import com.sydetec.droid.common.Ids;
import com.sydetec.droid.common.registry.InfoWindowAdapterHolder;
import com.sydetec.droid.common.registry.LayoutIds;
import com.sydetec.droid.common.startup.OptionItem;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The coloured menu adapter puts each item's colour, label, icon and check state into the row layout. */
@RunWith(RobolectricTestRunner.class)
public class CheckableItemAdapterTest {
    @Test
    public void rendersItemsIntoTheRowViews() {
        InfoWindowAdapterHolder.setInfoWindowAdapter(Ids.of(LayoutIds.class,
            "getFontPath", "fonts/lato_reg.ttf", "getCheckableItemLayout", R.layout.nav_list_item,
            "getColorViewId", R.id.checkable_color, "getTitleViewId", R.id.checkable_title,
            "getIconViewId", R.id.checkable_icon, "getCheckBoxId", R.id.checkable_checkbox));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CheckableItemAdapter adapter = new CheckableItemAdapter(activity,
            new OptionItem("#A341A9", "APP BLOCKING", android.R.drawable.star_on),
            new OptionItem("#37B45A", "PARENTAL CONTROL ENABLED", -1, true, true));

        View plain = adapter.getView(0, null, null);
        assertEquals("APP BLOCKING", ((TextView) plain.findViewById(R.id.checkable_title)).getText().toString());
        assertEquals(Color.parseColor("#A341A9"), ((ColorDrawable) plain.findViewById(R.id.checkable_color).getBackground()).getColor());
        assertEquals(View.VISIBLE, plain.findViewById(R.id.checkable_icon).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.checkable_checkbox).getVisibility());

        View checkable = adapter.getView(1, null, null);
        assertEquals("PARENTAL CONTROL ENABLED", ((TextView) checkable.findViewById(R.id.checkable_title)).getText().toString());
        assertEquals(View.GONE, checkable.findViewById(R.id.checkable_icon).getVisibility());
        CheckBox box = checkable.findViewById(R.id.checkable_checkbox);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertTrue(box.isChecked());
    }
}
