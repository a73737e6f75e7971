/*
 * Inflates a Toolbar from the layout ids of the registered patch factory and fills its title,
 * optional logo and navigation icon. The navigation icon shows only when the ScreenSlot has a next
 * slot, and its click listener goes on a separate nav-click view. createToolbar always hides the
 * action container and the extra view. createToolbarWithAction builds the same toolbar, then shows
 * the action container with its icon and listener. Set the logo before building, since it is read
 * at build time.
 */
package com.sydetec.droid.common.widgets;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydetec.util.ErrorLogger;
import com.sydetec.droid.common.registry.PatchFactoryHolder;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.util.AndroidUtils;

public class ToolbarBuilder {
    
    /**
     * One params object, filling the parent in both directions, is set on every toolbar this
     * builder makes.
     */
    ViewGroup.LayoutParams layoutParams;
    
    public ToolbarBuilder(){
        this.layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }
    
    private int navIconRes = -1;
    
    // logo is optional
    private int logoRes = -1;
    
    public <X extends Activity>Toolbar createToolbar(X activity, String title, ScreenSlot<X> nav, ClickListenerBase<X> listener){
        Toolbar toolbar = (Toolbar)AndroidUtils.inflateView(activity, PatchFactoryHolder.getPatchFactory().getToolbarLayoutId());
        TextView titleView = (TextView)toolbar.findViewById(PatchFactoryHolder.getPatchFactory().getTitleId());
        titleView.setText(ErrorLogger.stringOrEmpty(title));
        ImageView navIcon = (ImageView)toolbar.findViewById(PatchFactoryHolder.getPatchFactory().getNavIconId());
        ImageView logo = (ImageView)toolbar.findViewById(PatchFactoryHolder.getPatchFactory().getLogoId());
        // A value of -1 keeps the layout's own logo image.
        if(logoRes!=-1){
            logo.setImageResource(logoRes);
        }
        // A null slot, or one without a next slot, hides the navigation icon, and no nav listener
        // is attached.
        if(nav==null||nav.getNext()==null) {
            navIcon.setVisibility(View.GONE);
        } else {
            navIcon.setVisibility(View.VISIBLE);
            if(navIconRes!=-1) {
                navIcon.setImageResource(navIconRes);
            }
            // The listener is attached to the view found by the nav-click id, not to the icon
            // view.
            if(listener!=null) 
                toolbar.findViewById(PatchFactoryHolder.getPatchFactory().getNavClickId()).setOnClickListener(listener);
        }
        toolbar.findViewById(PatchFactoryHolder.getPatchFactory().getActionContainerId()).setVisibility(View.GONE);
        toolbar.findViewById(PatchFactoryHolder.getPatchFactory().getExtraId()).setVisibility(View.GONE);
        toolbar.setLayoutParams(layoutParams);
        return toolbar;
    }
    
    public <X extends Activity>Toolbar createToolbarWithAction(X activity,String title, ScreenSlot<X> screenSlot, ClickListenerBase<X> clickListener,int actionIconId, ClickListenerBase<X> actionClickListener){
        Toolbar toolbar = createToolbar(activity, title, screenSlot, clickListener);
        LinearLayout actionContainer = (LinearLayout)toolbar.findViewById(PatchFactoryHolder.getPatchFactory().getActionContainerId());
        actionContainer.setVisibility(View.VISIBLE);
        // Action clicks are taken on the whole container, not just the icon.
        actionContainer.setOnClickListener(actionClickListener);
        ImageView actionIcon = (ImageView)actionContainer.findViewById(PatchFactoryHolder.getPatchFactory().getActionIconId());
        actionIcon.setImageResource(actionIconId);
        toolbar.findViewById(PatchFactoryHolder.getPatchFactory().getExtraId()).setVisibility(View.GONE);
        return toolbar;
    }
    
    public ToolbarBuilder setLogoRes(int logoRes) {
        this.logoRes = logoRes;
        return this;
    }

    // The names the screens call
    public ToolbarBuilder setIcon(int logoRes) { return setLogoRes(logoRes); }
    /**
     * setIcon above sets the logo, not the navigation icon. build and buildWithAction pass their
     * arguments straight through.
     */
    public <X extends Activity>Toolbar build(X activity, String title, ScreenSlot<X> nav, ClickListenerBase<X> listener){ return createToolbar(activity, title, nav, listener); }
    public <X extends Activity>Toolbar buildWithAction(X activity, String title, ScreenSlot<X> nav, ClickListenerBase<X> listener, int actionIconId, ClickListenerBase<X> actionListener){ return createToolbarWithAction(activity, title, nav, listener, actionIconId, actionListener); }
    
}
