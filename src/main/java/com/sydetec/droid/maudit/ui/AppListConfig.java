/*
 * Configures a SliderListAdapter for the main activity. Overrides supply the layout ids, view ids
 * and drawable ids the adapter inflates and fills, and getLocation gives the last known location
 * from the current screen's map helper. The constructor passes the app name list and the per-app
 * ItemDetails map straight to the superclass.
 */
package com.sydetec.droid.maudit.ui;

import android.location.Location;

import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.SosMapScreen;
import com.sydetec.droid.model.ItemDetails;
import com.sydetec.droid.slider.SliderListAdapter;

import java.util.List;
import java.util.Map;

public class AppListConfig extends SliderListAdapter<MainActivity> {

	public AppListConfig(
			final MainActivity activity, 
			final List<String> appNames,
			final Map<String,List<ItemDetails>> appToPermissions
	) {
		super(
				activity,
				appNames,
				appToPermissions );
	}

	@Override
	protected int getChildLayoutId() {
		return R.layout.list_layout;
	}

	@Override
	protected int getIconId() {
		return R.id.listLayout;
	}

	@Override
	protected int getTitleId() {
		return R.id.app_list_item_row;
	}

	@Override
	protected int getTimeId() {
		return R.id.app_list_item_icon;
	}
	

	@Override
	protected int getDetailId() {
		return R.id.app_list_item_name;
	}

	@Override
	protected int getExtraId() {
		return R.id.app_list_item_permList;
	}

	@Override
	protected Location getLocation() {
		// Requires the activity's current screen state to be a SosMapScreen; any other screen
		// state makes the cast throw ClassCastException.
		return ((SosMapScreen)activity.getScreenState()).getMapHelper().getLastKnownLocation();
	}

	@Override
	protected int getGroupLayoutId() {
		return R.layout.app_permission_item;
	}

	@Override
	protected int getGroupTextId() {
		return R.id.appPermissionLabel;
	}

	@Override
	protected int getGroupArrowId() {
		return R.id.occurredOnLabel;
	}

	/**
	 * The two icon overrides return R.drawable resources, while the other overrides return layout
	 * or view ids.
	 */
	@Override
	protected int getAlarmIconId() {
		return R.drawable.green_check_b;
	}

	@Override
	protected int getDefaultIconId() {
		return R.drawable.red_ban;
	}

	

}
