/*
 * Holds a drawable id chosen by the lifecycle call that ran last: start picks the green
 * text-records icon, and stop and reset pick the blue call-records icon.
 */
package com.sydetec.droid.maudit.rules;

import com.sydetec.guard.model.Lifecycle;
import com.sydetec.droid.maudit.R;

public class IconHolder implements Lifecycle {

   private Integer iconRes ;

    @Override
    public void start(){
        iconRes = R.drawable.text_records_green;
    }

    @Override
    public void stop(){
        iconRes = R.drawable.call_records_blue;
    }

    @Override
    public void reset(){
        iconRes = R.drawable.call_records_blue;
    }

    /**
     * Null until a lifecycle method runs.
     */
    public Integer getIcon(){
        return iconRes  ;
    }

}
