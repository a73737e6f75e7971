/*
 * Handles the back button by finishing the activity with the close animation, or by showing
 * another screen from a chain of ScreenSlot objects.
 */
package com.sydetec.droid.common.ui;

import android.app.Activity;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.droid.common.onboarding.ActivityTask;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.registry.InfoWindowAdapterHolder;

@SuppressWarnings("unchecked")
public class BackPressAction<X extends Activity> extends ActivityTask<X> {

	protected final ScreenSlot<X> handler;

	protected BackPressAction(X act, ScreenSlot<X> handler) {
		super(act, EventSource.CLICK_BACKBTN);
		this.handler = handler;
	}
	
	private void finishWithTransition() {
		activity.finish();
		activity.overridePendingTransition(0, InfoWindowAdapterHolder.getInfoWindowAdapter().getCloseAnimation());
	}

	@Override
	protected void execute() {
		if(handler!=null){
		    ScreenSlot cur= handler;
			Object params = cur.getParams();
			// Walk the chain of screens until one of them can be shown.
			while(true){
			    // Reaching the end of the chain finishes the activity.
			    ScreenSlot next= cur.getNext();
				if(next==null){
					finishWithTransition();
					return;
				}else{
					// If the starting slot reports itself available, it is shown again with the
					// original params.
					if(handler.isAvailable(activity)){
						handler.display(activity, params,null);
						return;
					}else if(next.isSkippable()){
						// For a skippable next slot, the current slot processes the params. A
						// non-null result is shown on the next slot; otherwise the walk moves on
						// with null params.
						Object processed = cur.process(params);
						if(processed!=null){
							next.display(activity, processed,true);
							return;
						}
						params = null;
						cur = next;
					}else{
						next.display(activity, null, true);
						return;
					}
				}
			}
		}else{
			finishWithTransition();			
		}
	}
}
