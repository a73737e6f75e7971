package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.maudit.rules.BlockRuleType;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.widgets.DialogBuilder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.rules.BlockRuleManager;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;

import java.util.List;

class AntiSpamScreen extends ToolbarScreen  {
	AntiSpamScreen(ScreenSlot<MainActivity> slot,String title,Provider<TimedTracker> monitor){super(slot,title,false,monitor);}
	static void dispatchBlockAction(MainActivity activity,int _position,AntiSpamScreen frag) {
		switch(_position) {
			case 0:frag.openCallerBlock(activity);break;
			case 1:frag.openSmsSenderBlock(activity);break;
			case 2:frag.openKeywordBlock(activity);break;
			case 3:frag.openBlockedEvents(activity);break;
		}
	}
	@Override protected View buildView(MainActivity activity,Void l,Boolean goback) {
		DialogBuilder loadingDialogBuilder = new DialogBuilder(activity);
		loadingDialogBuilder.setCancelable(false);
		SpamRulesRenderTask loaderTask = new SpamRulesRenderTask(activity,this,goback);
		AlertDialog loadingDialog = loadingDialogBuilder.setMessage("Loading..")
		                                             .setButton("Cancel",new LoadingCancelAction(this,activity,loaderTask))
		                                             .create();
		loadingDialog.show();
		loaderTask.setDialog(loadingDialog);
		loaderTask.execute();
		showBaseToolbar(activity);
		return null;
	}
	protected void buildBlockListView(MainActivity activity,BlockRuleType blockType,Boolean isLastTransAnimated) {
		showToolbar(activity,R.drawable.add,new AddBlockRuleClick(activity,blockType,isLastTransAnimated,this));
		RenderBlockRulesTask renderTask = new RenderBlockRulesTask(activity,blockType,isLastTransAnimated,this);
		List<ListItem> items = BlockRuleManager.getInstance().buildRuleItems(activity,renderTask,blockType);
		ListView containerView = AppListAdapter.createListView(activity);
		AppListAdapter listAdapter = new AppListAdapter(items);
		listAdapter.setSelectionMode(true);
		containerView.setAdapter(listAdapter);
		LinearLayout layout = (LinearLayout)AndroidUtils.inflateView(activity,R.layout.baselayoutid0);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(containerView);
		if(items.size() == 0) {
			View emptyView = activity.getLayoutInflater().inflate(R.layout.layoutnodata0, null);
			if(AppUtils.isTileLayoutBuild()) {
				containerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
				emptyView.setBackgroundColor(Color.parseColor("#FFFFFF"));
			}
			TextView emptyTxtView = (TextView)emptyView.findViewById(R.id.noTransviewId);
			if(blockType.equals(BlockRuleType.CALL_SENDER_BLOCK)) {
				emptyTxtView.setText("No Callers Blocked. Press the add button to block a caller.");
			} else if(blockType.equals(BlockRuleType.SMS_SENDER_BLOCK)) {
				emptyTxtView.setText("No SMS Senders Blocked. Press the add button to block a sender.");
			} else {
				emptyTxtView.setText("No Keywords Blocked. Press the add button to block a keyword.");
			}
			layout.addView(emptyView,0);
		}
		if(AppUtils.isTileLayoutBuild()){containerView.setBackgroundColor(Color.WHITE);layout.setBackgroundColor(Color.parseColor("#FFFFFF"));}
		if(isLastTransAnimated!=null)layout.startAnimation(AnimationUtils.loadAnimation(activity,R.anim.incomingfragtrans));
		activity.setContentView(layout);
	}
	protected void openKeywordBlock(MainActivity activity){ScreenRegistry.keywordBlock.showScreen(activity,(Object)null,false);}
	public void openSmsSenderBlock(MainActivity activity) {ScreenRegistry.smsSenderBlock.showScreen(activity,(Object)null,false);}
	protected void openCallerBlock(MainActivity activity){ScreenRegistry.callerBlock.showScreen(activity,(Object)null,false);}
	protected void openBlockedEvents(MainActivity activity){ScreenRegistry.blockedEvents.showScreen(activity,(Object)null,false);}
}
