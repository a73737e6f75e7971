/*
 * Reports whether an activity's action bar has a custom view containing a view tagged
 * "saveDiscardContainer". AppCompat activities are checked through the support action bar and all
 * others through the native one. Both paths share the private view lookup.
 */
package com.sydetec.droid.common.widgets;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class SaveDiscardChecker {
     /**
      * Suppresses the lint API-level warning for the native getActionBar call.
      */
     @SuppressLint("NewApi")
    public <X extends Activity> boolean hasSaveDiscardContainer(X activity){
         if(activity instanceof AppCompatActivity){
             // support library
             android.support.v7.app.ActionBar supportActionBar = ((AppCompatActivity)activity).getSupportActionBar();
             if(supportActionBar != null) {
                 return this.hasSaveDiscardContainer(supportActionBar.getCustomView());
             } else {
                 return false;
             }
         } else {
             // native
             ActionBar actionBar = activity.getActionBar();
             if(actionBar!=null) {
                 return this.hasSaveDiscardContainer(actionBar.getCustomView());
             } else {
                 return false;
             }
         }
     }

    private boolean hasSaveDiscardContainer(View actionBar){
        // Returns false when there is no custom view. findViewWithTag also matches the custom view
        // itself.
        return actionBar != null && actionBar.findViewWithTag("saveDiscardContainer") != null;
    }
}
