/*
 * Visitor that records the icon for a website list type: a block icon for BLOCK_LIST and a green
 * checkmark for ALLOW_LIST.
 */
package com.sydetec.droid.maudit.rules;

import com.sydetec.droid.maudit.R;

public class ListIcons  implements ListTypeVisitor {
    private Integer iconRes;

    @Override
    public void onBlock(){
        iconRes = R.drawable.block ;
    }

    @Override
    public void onAllow(){
        iconRes = R.drawable.checkmark_circle_green ;
    }

    public Integer getIconRes(){
        return iconRes ;
    }
}
