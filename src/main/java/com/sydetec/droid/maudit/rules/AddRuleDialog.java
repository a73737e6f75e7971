/*
 * Builds and shows the dialog for adding a website to the allow or block list. The icon and title
 * suffix come from visiting the list type with ListIcons and WebsiteListLabel. SAVE hands the
 * inflated form to SaveWebsiteTask, which runs onDone after a successful save.
 */
package com.sydetec.droid.maudit.rules;

import android.view.View;

import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.AndroidUtils;

public class AddRuleDialog  {

    public static void showAddRuleDialog(MainActivity act,Runnable onDone,WebsiteListType websiteListType ){
        View dlgContent = AndroidUtils.inflateView(act, R.layout.add_website_rule_content) ;
        ListIcons lIcons = new ListIcons() ;
        int iconRes = websiteListType.applyTo(lIcons).getIconRes();
        AlertDialogBuilder diaBuilder =
            new AlertDialogBuilder(act)
                .setIcon(iconRes).setTitle("Add "+websiteListType.applyTo(new WebsiteListLabel()).getLabel())
                .setPositiveButton("SAVE",new SaveWebsiteTask(act,websiteListType,dlgContent,onDone))
                .setView(dlgContent);
        diaBuilder.show();
    }
}
