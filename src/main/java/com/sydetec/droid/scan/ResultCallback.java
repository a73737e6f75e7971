/*
 * Hands the update's final success flag to the caller's Mapper; the return value is null.
 */
package com.sydetec.droid.scan;

import com.sydetec.util.Callback;
import com.sydetec.util.Mapper;

final class ResultCallback implements Callback<Boolean,Object> {
    final Mapper callback;
    ResultCallback(Mapper callback){ this.callback=callback;}
    @Override
    public Object apply(Boolean t) {
        this.callback.apply(t);
        return null;
    }
}
