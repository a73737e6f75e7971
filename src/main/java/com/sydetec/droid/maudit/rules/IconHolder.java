package com.sydetec.droid.maudit.rules;

import com.sydetec.droid.maudit.R;

/**
 * Picks the list icon resource for each block rule type.
 */
public class IconHolder implements BlockRuleTypeVisitor {

   private Integer iconRes ;

    @Override
    public void onCallSenderBlock(){
        iconRes = R.drawable.text_records_green;
    }

    @Override
    public void onSmsSenderBlock(){
        iconRes = R.drawable.call_records_blue;
    }

    @Override
    public void onSmsContentBlock(){
        iconRes = R.drawable.call_records_blue;
    }

    /**
     * Null until the visitor has been applied to a type.
     */
    public Integer getIcon(){
        return iconRes  ;
    }

}
