/*
 * Bridges runGuarded's Callback to ActivityFunction.compute, carrying the input captured when
 * apply was called.
 */
package com.sydetec.droid.common.onboarding;

import com.sydetec.util.Callback;

class ActivityFunctionCall implements Callback {
    final ActivityFunction owner; final Object input;

    ActivityFunctionCall(ActivityFunction owner, Object input){
        this.owner=owner; this.input=input;
    }

    /**
     * runGuarded always passes null here, so the input stored in the constructor is used instead.
     */
    @Override
    public Object apply(Object ignored) {
        return owner.compute(input);
    }
}
