/*
 * Treats a set of buttons as single-choice tabs: selecting one marks it selected and unclickable
 * and resets every other one.
 */
package com.sydetec.droid.common.widgets;

import android.widget.Button;

public class ButtonGroup {
    private Button[] buttons;
    public ButtonGroup(Button... buttons){
        this.buttons = buttons;
    }//ButtonGroup()

    
    /**
     * An index outside the constructor's array throws ArrayIndexOutOfBoundsException.
     */
    public void selectIndex(int i){
        select(this.buttons[i]);
    }
    
    public void select(Button button){
        for(Button ele : buttons){
            if (button == ele){
                ele.setSelected(true);
                ele.setClickable(false);
            } else {
                ele.setSelected(false);
                ele.setClickable(true);
            }//if
        }//for
    }//select()
}//end-of-ButtonGroup-class
