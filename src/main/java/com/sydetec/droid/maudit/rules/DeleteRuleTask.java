package com.sydetec.droid.maudit.rules;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.tracking.records.NamedValue;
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
        super(act, AnalyticsEvent.CLICK_DELETE_BLOCKRULE);
        this.r = r;
        this.abc = abc;
        this.bruleId = bruleId;
    }

     @Override
    protected void execute(){
        NamedValue bt = new NamedValue();
        bt.setId(Long.valueOf(bruleId));
        ReportApiHolder.getInstance().deleteRecord(bt);
        // Must run after the delete, so the reload no longer sees the removed rule.
        r.clearCache();
        abc.run();
    }
}
