/*
 * Click listener, logged under CLICK_ADD_BLOCKRULE, that opens the block-rule manager's add-rule
 * dialog for the rule type it was built with.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.droid.maudit.rules.BlockRuleType;
import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.rules.BlockRuleManager;

class AddBlockRuleClick extends ClickListenerBase<MainActivity> {
	private final BlockRuleType ruleType;
	private final Boolean confirmed;
	private final AntiSpamScreen rules;
	AddBlockRuleClick(MainActivity ac,BlockRuleType ruleType,Boolean confirmed,AntiSpamScreen rules) {
		super(ac,AnalyticsEvent.CLICK_ADD_BLOCKRULE);
		this.ruleType = ruleType;
		this.confirmed = confirmed;
		this.rules = rules;
	}
	@Override
	protected void handleClick(View v) {
		// For SMS_CONTENT_BLOCK the dialog also gets a RenderBlockRulesTask built from the stored
		// type, confirmed flag and screen. When run, that task rebuilds this screen's block list
		// for the same type. Every other type gets the plain dialog with no callback.
		if ( ruleType.equals(BlockRuleType.SMS_CONTENT_BLOCK) ) {
			BlockRuleManager.getInstance().showAddRuleDialogWithCallback(activity,new RenderBlockRulesTask(activity,ruleType,confirmed,rules),ruleType);
		} else {
			BlockRuleManager.getInstance().showAddRuleDialog(activity,ruleType);
		}
	}
}
