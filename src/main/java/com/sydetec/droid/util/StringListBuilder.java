/*
 * Collects each reported text into a list in order, returning itself so report calls chain.
 */
package com.sydetec.droid.util;

import java.util.ArrayList;
import java.util.List;

public class StringListBuilder implements StatusReporter {

    private List<String> items = new ArrayList<String>();

    @Override
    public StatusReporter report(String text) {
        items.add(text);
        return this;
    }

}
