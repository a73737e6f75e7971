/*
 * Runs the optional cancel callback on click; with null, the click does nothing.
 */
package com.sydetec.droid.common.dialogs;

import android.view.View;

final class CancelClickListener implements View.OnClickListener{
	final Runnable onCancel;

	CancelClickListener(Runnable onCancel){
		this.onCancel = onCancel;
	}

	@Override
	public void onClick(View v){
		if(onCancel!=null)
			this.onCancel.run();
	}
}
