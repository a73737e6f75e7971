/*
 * Gives the PatchFactory the standard title bar layout and the ids of its parts: title, navigation
 * icon, separate navigation click area, logo, action container, action icon and an extra view.
 * Each getter returns a fixed R constant, so renaming an id in the layout must be mirrored here.
 */
package com.sydetec.droid.maudit.config;

import com.sydetec.droid.common.registry.PatchFactory;
import com.sydetec.droid.maudit.R;

public class ConfirmScreenResources implements PatchFactory {
    @Override
    public int getToolbarLayoutId() {
        return R.layout.standard_title_bar;
    }
    @Override
    public int getTitleId() {
        return R.id.toolbar_title;
    }
    @Override
    public int getNavIconId() {
        return R.id.toolbar_nav_icon;
    }
    @Override
    public int getLogoId() {
        return R.id.toolbar_logo;
    }
    @Override
    public int getNavClickId() {
        return R.id.toolbar_nav_click;
    }
    @Override
    public int getActionContainerId() {
        return R.id.toolbar_action_container;
    }
    @Override
    public int getExtraId() {
        return R.id.toolbar_extra;
    }
    @Override
    public int getActionIconId() {
        return R.id.toolbar_action_icon;
    }
}
