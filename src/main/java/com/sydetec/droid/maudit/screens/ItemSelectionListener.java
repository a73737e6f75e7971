/*
 * Forwards each spinner selection to SosMapScreen.onOptionSelected, together with the owner's
 * current options adapter and the activity; a cleared selection is ignored.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;
import android.widget.AdapterView;

import com.sydetec.droid.maudit.app.MainActivity;

class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
    final SosMapScreen owner;
    final MainActivity screen;

    ItemSelectionListener(SosMapScreen _owner,
                            MainActivity _screen){
        owner = _owner;
        screen = _screen;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The adapter field is read at call time, so it must be set before the listener can fire.
        owner.onOptionSelected(position, owner.optionsAdapter, screen);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
