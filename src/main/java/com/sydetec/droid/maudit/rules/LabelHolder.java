/*
 * Holds a screen title chosen by the lifecycle call that ran last. start takes the callerBlock
 * screen's title, stop takes the smsSenderBlock one and reset takes the keywordBlock one, each
 * cast to ToolbarScreen.
 */
package com.sydetec.droid.maudit.rules;

import com.sydetec.guard.model.Lifecycle;
import com.sydetec.droid.maudit.screens.ScreenRegistry;
import com.sydetec.droid.maudit.screens.ToolbarScreen;

public class LabelHolder implements Lifecycle {

    private String label ;

    @Override
    public void start(){
        label = ((ToolbarScreen)ScreenRegistry.callerBlock).getScreenTitle();
    }

    @Override
    public void stop(){
        label = ((ToolbarScreen)ScreenRegistry.smsSenderBlock).getScreenTitle();
    }

    @Override
    public void reset() {
        label = ((ToolbarScreen) ScreenRegistry.keywordBlock).getScreenTitle();

    }

    public String getLabel(){
        return label;
    }
}
