/*
 * Click action that deletes one block rule by record id and then refreshes the rule cache and the
 * caller's view.
 */
package com.sydetec.droid.maudit.rules;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.tracking.records.NamedValue;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.reports.ReportApiHolder;

class DeleteRuleTask extends ClickTask<MainActivity> {
    private final BlockRuleManager r;
    private final Runnable onDone;
    private final long bruleId;
    DeleteRuleTask(MainActivity act, final BlockRuleManager r, final Runnable onDone, long bruleId){
        super(act, AnalyticsEvent.CLICK_DELETE_BLOCKRULE);
        this.r = r;
        this.onDone = onDone;
        this.bruleId = bruleId;
    }

     @Override
    protected void execute(){
        // Only the id is set, so the store is asked to delete by id alone. clearCache runs after
        // the delete, so the rewritten files and the next cache rebuild no longer include the
        // rule.
        NamedValue rule = new NamedValue();
        rule.setId(Long.valueOf(bruleId));
        ReportApiHolder.getInstance().deleteRecord(rule);
        r.clearCache();
        onDone.run();
    }
}
