/*
 * Deferred rebuild of a block-rule list. It holds a rule type, a confirmed flag and an
 * AntiSpamScreen, and when executed asks that screen to build its block list view for the type.
 * AddBlockRuleClick passes it to the add-rule dialog for SMS content rules.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.droid.maudit.rules.BlockRuleType;
import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ActivityTask;
import com.sydetec.droid.maudit.app.MainActivity;

class RenderBlockRulesTask extends ActivityTask<MainActivity> {
	private final BlockRuleType ruleType;
	private final Boolean confirmed;
	private final AntiSpamScreen rules;
	RenderBlockRulesTask(MainActivity ac,BlockRuleType ruleType,Boolean confirmed,AntiSpamScreen rules) {
		super(ac,AnalyticsEvent.RENDER_BLOCKRULES);
		this.ruleType = ruleType;
		this.confirmed = confirmed;
		this.rules = rules;
	}
	@Override
	protected void execute() {
		rules.buildBlockListView(activity,ruleType,confirmed);
	}
}
