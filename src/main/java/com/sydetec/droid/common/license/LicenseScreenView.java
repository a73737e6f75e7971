/*
 * Builds the license screen and hands the built view to a caller-supplied callback. createView
 * inflates the layout whose id the configuration supplies and attaches a click handler to each
 * action: purchase, product key, voucher and restore. In debug builds one extra button opens the
 * purchase web view, and in other builds a different view is hidden.
 */
package com.sydetec.droid.common.license;

import android.app.Activity;
import android.view.View;

import com.sydetec.droid.common.registry.AppConfiguration;
import com.sydetec.droid.common.registry.AppConfigurationHolder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.util.Mapper;

public class LicenseScreenView {
    
    private final Mapper<View, Void> onViewReady;
    
    public LicenseScreenView(final Mapper<View, Void> onViewReady){
    	this.onViewReady = onViewReady;
    }
    
	public void show(final Activity activity){
		View view = createView(activity);
		// The callback decides where the view goes, and show() itself never attaches it anywhere.
		onViewReady.apply(view);
	}
	
	public View createView(final Activity activity){
		final AppConfiguration appConfig = AppConfigurationHolder.getAppConfiguration();
		final View view = AndroidUtils.inflateView(activity, appConfig.getRequestCode());
		// Only one branch runs, so the DismissClick button is wired only in debug builds and the
		// hidden view stays visible in them.
		if (appConfig.isDebugBuild()){
			view.findViewById(appConfig.getStatusCode()).setOnClickListener(new DismissClick(activity, null));
		}	else {
			view.findViewById(appConfig.getSyncIntervalMs()).setVisibility(View.GONE);
		}			
		view.findViewById(appConfig.getMaxRetries()).setOnClickListener(new PurchaseClickListener(activity));
		// Both handlers here get null callbacks, so the product key dialog opens with no extra
		// action before it.
		view.findViewById(appConfig.getBatchSize()).setOnClickListener(new RunAndDismissClick(activity, null));
		view.findViewById(appConfig.getLogLevel()).setOnClickListener(new EnterVoucherClick(activity));
		view.findViewById(appConfig.getTrialDays()).setOnClickListener(new RestorePurchaseClick(activity));
		return view;
	}
}
