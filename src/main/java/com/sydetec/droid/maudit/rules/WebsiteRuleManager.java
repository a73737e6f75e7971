/*
 * Builds the rows for the website allow and block lists and adds new website rules. buildRuleItems
 * reads the lists from the report settings mode and attaches remove actions that edit the same
 * list and write it back. buildRuleItemsFromSettings reads the enterprise policy and makes rows
 * with no remove action. addWebsiteRule stores a url in the parental control store and refuses
 * duplicates.
 */
package com.sydetec.droid.maudit.rules;

import android.content.Context;

import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.device.EnterpriseSettingsRegistry;
import com.sydetec.droid.maudit.device.ParentalControlStore;
import com.sydetec.droid.maudit.device.ReportSettings;
import com.sydetec.droid.maudit.device.ReportSettingsRegistry;

import java.util.ArrayList;
import java.util.List;

public class WebsiteRuleManager {
    /**
     * Created on the first getInstance call; the constructor does nothing.
     */
    static WebsiteRuleManager instance;

    public static WebsiteRuleManager getInstance(){
        if ( instance==null )
            instance = new WebsiteRuleManager();
        return instance ;
    }

    private WebsiteRuleManager(){
    }

    /**
     * Makes one row per url, in list order, with the icon that ListIcons picks for the list type.
     */
    public List<ListItem> buildRuleItems(Context context,Runnable onDone,WebsiteListType listType ){
        ReportSettings settings= ReportSettingsRegistry.getInstance();
        BrowsingMode router = settings.getMode();
        List<ListItem> items = new ArrayList<ListItem>();
        ListIcons idx = new ListIcons();
        listType.applyTo(idx);
        int iconRes = idx.getIconRes();

        if ( listType.equals(WebsiteListType.ALLOW_LIST) ){
             // All rows share this one list, so each remove action edits the list as earlier
             // removals left it.
             List<String> urls = router.getAllowedUrls()  ;
             for ( int ii=0; ii<urls.size(); ii++ ){
                 String url = urls.get(ii);
                 Runnable removeAction = new RemoveAllowedRunnable(this,urls, url, settings, onDone);
                 ListItem item = new ListItem(context, url, null, iconRes, R.drawable.x_green);
                 item.setCompletionAction(removeAction) ;
                 items.add(item);
             }
        } else {
             List<String> urls = router.getBlockedUrls()  ;
             for ( int ii=0; ii<urls.size(); ii++ ){
                 String url = urls.get(ii);
                 Runnable removeAction = new RemoveBlockedRunnable(this,urls, url, settings, onDone);
                 ListItem item = new ListItem(context, url, null, iconRes, R.drawable.x_green);
                 item.setCompletionAction(removeAction) ;
                 items.add(item);
             }
        }
        return items ;
    }

    /**
     * Adds the url to one stored list and returns true, or returns false when that list already
     * holds it. The settings object must be a ParentalControlStore and its lists ArrayLists, or
     * the casts throw ClassCastException.
     */
    public boolean addWebsiteRule(WebsiteRule rule){
        ParentalControlStore ps = (ParentalControlStore) ReportSettingsRegistry.getInstance();
        String url = rule.getUrl() ;
        // getListType is compared with the boxed ordinal, so 0 selects the blacklist branch and
        // any other value selects the whitelist branch.
        if( rule.getListType().equals(WebsiteListType.ALLOW_LIST.ordinal())){
            List<String> blkList = ps.getBlacklist();
            if( ((ArrayList<String>)blkList).contains(url) ) {
                return false ;
            }
            else {
                ((ArrayList<String>)blkList).add(url);
                // The list is changed in place and then passed back to the setter to store it.
                ps.setBlacklist((ArrayList<String>)blkList);
            }
        }
        else {
            List<String>urlList = ps.getWhitelist();
            if( ((ArrayList<String>)urlList).contains(url) )
                return false ;
            else {
                ((ArrayList<String>)urlList).add(url);
                ps.setWhitelist((ArrayList<String>)urlList);
            }
        }
        return true ;
    }

    /**
     * Read-only rows from the enterprise website policy: no completion action is set, and -1 is
     * passed where buildRuleItems passes the x_green drawable.
     */
    public List<ListItem> buildRuleItemsFromSettings(Context context,Runnable onDone,WebsiteListType listType ){
        EnterprisePolicy enter = EnterpriseSettingsRegistry.getInstance().getWebsitePolicy();
        List<ListItem> items = new ArrayList<ListItem>();
        ListIcons idx = new ListIcons();
        listType.applyTo(idx);
        int iconRes = idx.getIconRes();

        if ( listType.equals(WebsiteListType.ALLOW_LIST) ){
             List<String> urls = enter.getAllowedUrls()  ;
             for ( int ii=0; ii<urls.size(); ii++ ){
                 String url = urls.get(ii);
                 ListItem item = new ListItem(context, url, null, iconRes, -1);
                 items.add(item);
             }
        } else {
             List<String> urls = enter.getBlockedUrls()  ;
             for ( int ii=0; ii<urls.size(); ii++ ){
                 String url = urls.get(ii);
                 ListItem item = new ListItem(context, url, null, iconRes, -1);
                 items.add(item);
             }
        }
        return items ;
    }
}
