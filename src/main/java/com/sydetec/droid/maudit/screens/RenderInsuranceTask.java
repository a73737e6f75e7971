/*
 * Builds the insurance screen once a background profile query finishes. On the UI side it
 * dismisses the loading dialog and inflates the drawer layout. It stores the drawer and content
 * frame on the activity, sizes the content frame and puts a ContactsFragment in it. It then lets
 * the LoadingDialogPage callback adjust the view and sets that view as the activity's content.
 */
package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.tracking.records.UserProfile;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.common.onboarding.ScreenAsyncTask;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.UiUtils;

class RenderInsuranceTask extends ScreenAsyncTask<MainActivity,Object,Object,Object> {
  /**
   * The loading dialog, which stays up until onResult dismisses it.
   */
  private final AlertDialog dialog;
  private final LoadingDialogPage callback;
  /**
   * The asDialog value, passed on unchanged to buildLoadingView.
   */
  private final Boolean flag;

  public RenderInsuranceTask(MainActivity mActivity, AlertDialog adialog, 
        LoadingDialogPage callback, Boolean asDialog) {
    super(mActivity,AnalyticsEvent.RENDER_ASYNC_INSURANCE_BCKGRND,AnalyticsEvent.RENDER_ASYNC_INSURANCE_POSTEXEC);
    this.dialog = adialog;
    this.callback = callback;
    this.flag = asDialog;
  }

  @Override
  protected Object runInBackground(Object... params) {
    Query customerRequest = new Query(new UserProfile(),null,null);
    // The fetched profile is not returned, so onResult receives null and does not read its result.
    UserProfile model = (UserProfile)ReportApiHolder.getInstance().execute(customerRequest);
    return null;
  }
  
  @Override
  protected void onResult(Object result) {
    AndroidUtils.dismissDialog(this.dialog);
    View view = AndroidUtils.inflateView(activity,R.layout.activity_insurance_main);
    LinearLayout leftDrawerMenu = (LinearLayout)view.findViewById(R.id.left_drawer_menu);
    activity.setDrawerLayout((DrawerLayout)view.findViewById(R.id.drawer_layout));
    DrawerLayout drawerLayout = activity.getDrawerLayout();
    FrameLayout contentFrame = (FrameLayout) view.findViewById(R.id.content_frame);
    activity.setContentFrame(contentFrame);
    // Both content descriptions use R.string.open, and the same drawer is passed twice so the
    // toggle can reorder its children.
    ActionBarDrawerToggle mDrawerToggle = new SlideDrawerToggle(RenderInsuranceTask.this,activity, drawerLayout, R.string.open, R.string.open,drawerLayout);
    drawerLayout.setDrawerListener(mDrawerToggle);
    // Size the drawer content from the screen width in dp
    int screeWidthDpValue = UiUtils.pxToDp(activity, AndroidUtils.getScreenWidth(activity));
    DrawerLayout.LayoutParams contentLp = (DrawerLayout.LayoutParams) contentFrame.getLayoutParams();
    // The width is in dp; a width of 240 dp or less is stored unchanged as a pixel count. A 360 dp
    // screen instead gets 270 dp, converted to pixels by dpToPx.
    if (screeWidthDpValue <= 240) {
      contentLp.width = screeWidthDpValue;
    } else {
      contentLp.width = UiUtils.dpToPx(activity,(int)(screeWidthDpValue * 0.75));
    }
    contentFrame.setLayoutParams(contentLp);
    // 0 is DrawerLayout.LOCK_MODE_UNLOCKED, so the user can open the drawer by swiping as well as
    // with the toggle.
    drawerLayout.setDrawerLockMode(0);
    FragmentManager fm = activity.getSupportFragmentManager();
    FragmentTransaction fmT = fm.beginTransaction();
    fmT.replace(R.id.content_frame, new ContactsFragment(leftDrawerMenu));
    // commit() runs the transaction later on the main thread, by which point setContentView below
    // has put content_frame into the activity.
    fmT.commit();
    callback.buildLoadingView(activity,flag, view);
    activity.setContentView(view);
  }

}
