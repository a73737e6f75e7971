/*
 * Spinner selection handler that opens the e-mail registration screen when the chosen entry equals
 * the string "Other"; any other entry does nothing.
 */
package com.sydetec.droid.common.onboarding;

import android.view.View;
import android.widget.AdapterView;

class OtherOptionSelectListener<A extends android.support.v7.app.AppCompatActivity> implements AdapterView.OnItemSelectedListener {
    private final A activity;
    OtherOptionSelectListener(A activity) { this.activity = activity; }
    
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The cast requires String adapter items; the spinner in RegisterScreen lists account
        // names followed by "Other".
        String item = (String) adapterView.getAdapter().getItem(position);
        if(item.equals("Other")) {
            Screens.REGISTER_EMAIL_SCREEN.show(activity);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
