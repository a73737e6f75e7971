package com.sydetec.droid.common.sync;

import android.content.Context;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.NetworkState;
import com.sydetec.droid.util.SyncInterval;

final public class VoucherCodeTask extends BackgroundTask<Object> {
	private final com.sydetec.droid.common.onboarding.BackgroundTask callback;
	
	public VoucherCodeTask(boolean bgOrFg, com.sydetec.droid.common.onboarding.BackgroundTask callback) {
		// bgOrFg picks only the event source. Both variants share the "VoucherCodeSync" key and a
		// one-day interval, so a run of either delays the other.
		super((bgOrFg?EventSource.BACKGROUNDSYNC_VOUCHER:EventSource.FOREGROUNDSYNC_VOUCHER), SyncInterval.DAY1.intervalMillis);
		this.callback = callback;
	}
	
	@Override
	protected Object execute(ProcessingChecker checker, NetworkState networkState){
		Context context = AppContext.getContext();
		if(!checker.shouldHoldOff(context)){
			callback.run();
		}
		return null;
	}

	@Override
	protected String getName() {
		return "VoucherCodeSync";
	}	
}
