/*
 * When the adapter's data changes, it reallocates both spinner selection arrays to the new item
 * count, clears previousSelection and sets every selection entry to the spinner's dirty flag.
 */
package com.sydetec.droid.common.widgets;

import android.database.DataSetObserver;

class SpinnerDataObserver extends DataSetObserver {

    final MultiSpinner spinner;
    
    SpinnerDataObserver(MultiSpinner spinner) {
        this.spinner = spinner;
    }
    
    @Override
    public void onChanged() {
        spinner.previousSelection = new boolean[spinner.adapter.getCount()];
        spinner.selection = new boolean[spinner.adapter.getCount()];
        for (int i = 0; i < spinner.selection.length; i++) {
            spinner.previousSelection[i] = false;
            spinner.selection[i] = spinner.dirty;
        }
    }
}
