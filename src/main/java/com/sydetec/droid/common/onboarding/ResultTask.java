/*
 * Delivers a ScreenAsyncTask's result to onResult under the result tracker provider.
 */
package com.sydetec.droid.common.onboarding;

import com.sydetec.util.Provider;

class ResultTask extends AsyncComputation {
    final ScreenAsyncTask owner; final Object result;

    ResultTask(ScreenAsyncTask owner, Provider p, Object result){
        super(p); this.owner=owner; this.result=result;
    }
    /**
     * Always returns null; the value matters only to onResult.
     */
    @Override public Object compute() { return deliverResult(); }
    public Void deliverResult() {
        owner.onResult(result);
        return null;
    }
}
