/*
 * Calls its DataUploader's startUpload when the confirmation's OK button is clicked.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

class UploadClickListener implements View.OnClickListener {

    final DataUploader owner;

    UploadClickListener(DataUploader owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.startUpload();
    }
}
