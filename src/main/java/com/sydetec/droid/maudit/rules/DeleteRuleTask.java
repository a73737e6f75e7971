package com.sydetec.droid.maudit.rules;

import com.sydetec.core.analytics.events.ClickEvent;
import com.sydetec.core.store.entity.BlockRule;
import com.sydetec.droid.common.ui.ClickTask;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.reports.ReportApiHolder;

/**
 * Deletes one rule by id, refreshes the rule cache, then runs the callback so the list can redraw.
 */
class DeleteRuleTask extends ClickTask<MainActivity> {
    private final BlockRuleManager r;
    private final Runnable abc;
    private final long bruleId;
    DeleteRuleTask(MainActivity act, final BlockRuleManager r, final Runnable abc, long bruleId){
        super(act, ClickEvent.CLICK_DELETE_BLOCKRULE);
        this.r = r;
        this.abc = abc;
        this.bruleId = bruleId;
    }

     @Override
    protected void execute(){
        BlockRule bt = new BlockRule();
        bt.setId(Long.valueOf(bruleId));
        ReportApiHolder.getInstance().deleteRecord(bt);
        // Must run after the delete, so the reload no longer sees the removed rule.
        r.clearCache();
        abc.run();
    }
}
