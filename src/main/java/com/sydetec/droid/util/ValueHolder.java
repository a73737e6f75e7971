package com.sydetec.droid.util;

import com.sydetec.util.Holder;

/**
 * util.Holder under the name callers use, with a getter beside its public value.
 */
public class ValueHolder<T> extends Holder<T> {
    public T getValue() {
        return value;
    }
}
