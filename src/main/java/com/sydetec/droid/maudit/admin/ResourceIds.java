/*
 * Public static int fields that are not final, so any code can reassign them. Four hold fixed
 * numeric literals, and appListLayoutId takes R.id.app_linear_layout.
 */
package com.sydetec.droid.maudit.admin;

import com.sydetec.droid.maudit.R;

public final class ResourceIds {
    public static int suspectHelpTitleId  = 2131296837;
    public static int whitelistHelpTitleId= 2131296838;
    public static int whitelistIconId     = 2131296835;
    public static int uninstallIconId     = 2131296830;
    public static int appListLayoutId     = R.id.app_linear_layout;
}
