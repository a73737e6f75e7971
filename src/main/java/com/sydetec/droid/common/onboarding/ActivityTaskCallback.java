/*
 * Adapts an ActivityTask to the Callback form that runGuarded takes: apply calls the task's
 * execute and returns null.
 */
package com.sydetec.droid.common.onboarding;

import com.sydetec.util.Callback;

class ActivityTaskCallback implements Callback<Void,Void> {
    final ActivityTask task;
    ActivityTaskCallback(ActivityTask task){
        this.task=task;
    }
    
    @Override
    public Void apply(Void input){
        task.execute();
        return null;
    }
}
