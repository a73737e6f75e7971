/*
 * Supplies a toolbar layout id, a menu id and a Callback from String to Toolbar, and accepts a
 * ScreenSlot page adapter for any AppCompatActivity type.
 */
package com.sydetec.droid.common.registry;

import android.support.v7.widget.Toolbar;

import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.util.Callback;

public interface ToolbarHost{

    int getToolbarLayoutId();

    <A extends android.support.v7.app.AppCompatActivity> void setPageAdapter(ScreenSlot<A> adapter);

    Callback<String, Toolbar> getToolbars();
    
    int getMenuResId();

}
