/*
 * Opens a URL from an activity and maps an input string through localize.
 */
package com.sydetec.droid.common.registry;

import android.app.Activity;

public interface LinkHandler{

    void openUrl(Activity activity, String param);

    String localize(String input);

}
