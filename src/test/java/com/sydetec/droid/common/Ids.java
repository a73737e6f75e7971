package com.sydetec.droid.common;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/** Stands in for the app's resource providers in tests: each getter returns the value given under its name. */
public final class Ids {
    private Ids() { }

    /** pairs: getter name, value, getter name, value, ... */
    @SuppressWarnings("unchecked")
    public static <T> T of(Class<T> type, Object... pairs) {
        Map<Object, Object> values = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) values.put(pairs[i], pairs[i + 1]);
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Object value = values.get(method.getName());
            if (value == null && method.getReturnType() == int.class) return 0;
            if (value == null && method.getReturnType() == boolean.class) return false;
            return value;
        });
    }
}
