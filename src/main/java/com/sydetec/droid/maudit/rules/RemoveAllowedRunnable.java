/*
 * Remove action for an allow-list row. It takes the url out of the shared list and writes a copy
 * through setBlacklist, the same list addWebsiteRule fills for ALLOW_LIST rules, then runs onDone.
 */
package com.sydetec.droid.maudit.rules;

import com.sydetec.droid.maudit.device.ReportSettings;

import java.util.ArrayList;
import java.util.List;

class RemoveAllowedRunnable implements Runnable {
    final WebsiteRuleManager owner;
    final List list;
    final String item;
    final ReportSettings settings;
    final Runnable onDone;

    RemoveAllowedRunnable(WebsiteRuleManager owner,List list,String item,ReportSettings settings,Runnable onDone){
        this.owner = owner;
        this.list = list;
        this.item = item;
        this.settings = settings;
        this.onDone = onDone;
    }

    @Override
    public void run(){
        list.remove(item);
        settings.setBlacklist(new ArrayList<String>(list));
        onDone.run();
    }
}
