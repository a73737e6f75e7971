/*
 * Turns the background result of a ScreenAsyncTask into the alert settings screen. When the result
 * arrives, onResult casts it to ConfigItems, and showDialog dismisses the earlier dialog, inflates
 * the configured layout, lets the subclass configure it and fill its text views, and then places a
 * ListView of checkable items inside the list container. Every layout and view id comes from
 * ConfigProvider's static settings, so those must be set before the task finishes. Subclasses
 * supply the items, the bindings and any extra view setup. The lifecycle callbacks go to the
 * SensorConfigTask passed as callbacks.
 */
package com.sydetec.droid.alert;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sydetec.droid.common.list.item.ListItemStyle;
import com.sydetec.droid.common.onboarding.ScreenAsyncTask;
import com.sydetec.droid.common.ui.CheckableItemAdapter;
import com.sydetec.droid.util.AndroidUtils;

import java.util.List;

/**
 * Builds the alert settings screen from the ConfigItems that runInBackground produced, then installs it as
 * the activity's content view.
 */
public abstract class ConfigDialog extends ScreenAsyncTask {
  /**
   * Handed to each SettingsItemClickListener that createItemClickListener builds, and it may be a
   * different object from callbacks.
   */
  final SensorConfigTask settings;
  protected final SensorConfigTask callbacks;
  protected AlertDialog dialog;
  protected final Boolean dialogFlag;

  protected ConfigDialog(SensorConfigTask settings, Activity activity, AlertDialog dialog, Boolean dialogFlag, SensorConfigTask callbacks) {
    super(activity, null, null);
    this.settings = settings;
    this.dialog = dialog;
    this.dialogFlag = dialogFlag;
    this.callbacks = callbacks;
  }

  protected abstract List<ListItemStyle> buildItems();
  protected abstract void bindViews(Activity activity, ConfigItems o, TextView notifyText, TextView audVisText, TextView alertSettingsText, LinearLayout locationSet);
  protected abstract void configureView(View view);

  protected void showDialog(ConfigItems configItems) {
    // The dialog given at construction is dismissed before the activity's content is replaced.
    AndroidUtils.dismissDialog(dialog);
    View layoutView = AndroidUtils.inflateView(activity, (ConfigProvider.getSettings()).getConfigLayoutId());
    configureView(layoutView);
    TextView notifyText = (TextView)layoutView.findViewById((ConfigProvider.getSettings()).getNotifyTextId());
    TextView audVisText = (TextView)layoutView.findViewById((ConfigProvider.getSettings()).getAudioVisualTextId());
    TextView alertSettingsText = (TextView)layoutView.findViewById((ConfigProvider.getSettings()).getAlertSettingsTextId());
    LinearLayout locationSet = (LinearLayout) layoutView.findViewById((ConfigProvider.getSettings()).getLocationSettingsId());
    bindViews(activity, configItems, notifyText, audVisText, alertSettingsText, locationSet);

    // buildItems is called again on every showDialog, so the list reflects the state at the moment
    // the result arrives.
    CheckableItemAdapter adapter = new CheckableItemAdapter(activity, buildItems());
    ListView listView =(ListView) AndroidUtils.inflateView(activity, (ConfigProvider.getSettings()).getListViewLayoutId());
    LinearLayout list = (LinearLayout) layoutView.findViewById((ConfigProvider.getSettings()).getListContainerId());
    list.addView(listView);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(createItemClickListener());
    // onCreated and onViewReady run before setContentView, so the layout is fully decorated
    // when it is shown.
    this.callbacks.onCreated(activity);
    callbacks.onViewReady(activity, dialogFlag, layoutView);
    activity.setContentView(layoutView);
  }
  protected SettingsItemClickListener createItemClickListener() { return new SettingsItemClickListener(settings, activity, callbacks); }
  /**
   * The cast throws ClassCastException if the background step returned anything other than
   * ConfigItems, while a null result passes the cast and reaches bindViews as null.
   */
  @Override protected void onResult(Object result) { showDialog((ConfigItems)result); }
}
