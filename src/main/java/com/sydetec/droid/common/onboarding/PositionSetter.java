/*
 * Deferred group expansion for runGuarded: apply passes the stored group position to the screen's
 * onGroupExpanded and returns null.
 */
package com.sydetec.droid.common.onboarding;

import com.sydetec.util.Callback;

class PositionSetter implements Callback<Void,Void> {
    final GroupExpandScreen page;
    final int groupPosition;
    PositionSetter(GroupExpandScreen page, int groupPosition) {
        this.page=page;
        this.groupPosition=groupPosition;
    }
    
    @Override
    public Void apply(Void input) {
        page.onGroupExpanded(groupPosition);
        return null;
    }
}
