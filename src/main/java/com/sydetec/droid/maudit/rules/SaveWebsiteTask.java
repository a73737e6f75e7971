/*
 * SAVE handler for the add-website dialog. It reads the typed url and shows an error for an empty
 * or non-url entry; otherwise it stores the url as a WebsiteRule through WebsiteRuleManager. On
 * success it runs onDone and marks the browsing rules as updated, and a duplicate url gives an
 * error dialog instead.
 */
package com.sydetec.droid.maudit.rules;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.UiUtils;

class SaveWebsiteTask extends ClickListenerBase<MainActivity> {
    private final WebsiteListType s;
    private final View dlgContent;
    private Runnable onDone;

    SaveWebsiteTask(MainActivity act, final WebsiteListType s, View dlgContent, Runnable onDone){
        super(act, AnalyticsEvent.CLICK_SAVE_BLOCKWEBSITE);
        this.s = s;
        this.dlgContent = dlgContent;
        this.onDone = onDone;
    }

    @Override
    protected void  handleClick(View v){
        EditText etWebsite = (EditText) dlgContent.findViewById(R.id.et_website) ;
        String websiteStr = etWebsite.getText().toString() ;

        if ( StringUtils.isEmpty(websiteStr) )
            UiUtils.showErrorDialog(activity, "Please specify required fields")  ;
        else if ( !Patterns.WEB_URL.matcher(websiteStr).matches() )
            UiUtils.showErrorDialog(activity, "Invalid website url")  ;
        else {
            websiteStr = websiteStr.replaceFirst("http://", "");
            WebsiteRule rule = new WebsiteRule() ;
            rule.setTimestamp(System.currentTimeMillis()) ;
            rule.setUrl(websiteStr) ;
            // The list type is kept as the enum ordinal, 0 for ALLOW_LIST and 1 for BLOCK_LIST,
            // which addWebsiteRule compares against.
            rule.setListType(s.ordinal());
            rule.setCategory("BrowsingRule");
            if ( WebsiteRuleManager.getInstance().addWebsiteRule(rule) ){
                onDone.run();
                AuditApp.getSettings().setBrowsingRulesUpdated(true);
            } else {
                UiUtils.showErrorDialog(activity, "This block rule already exists.")  ;
            }
        }
    }
}
