/*
 * Dialog save button that copies the text typed into an EditText into the config task's message,
 * then confirms with a short toast.
 */
package com.sydetec.droid.alert;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.droid.common.onboarding.ClickListenerBase;

class SaveMessageClickListener <A extends Activity> extends ClickListenerBase<A> {
	private final EditText messageField;
	private final SensorConfigTask<A> configTask;
	public SaveMessageClickListener(A a, EditText field, SensorConfigTask<A> clicker) {
		super(a, EventSource.CLICK_CUSTOMIZE_ALARM_MESSAGE);
		messageField = field;
		configTask = clicker;		
	}
	@Override
	protected void handleClick(View v) {
		// The field is read at click time, so what is stored is whatever the user has typed,
		// within any filters set on the field.
		configTask.setMessage(messageField.getText().toString());						    			
		Toast.makeText(activity, "Message Saved", Toast.LENGTH_SHORT).show();
	}
}
