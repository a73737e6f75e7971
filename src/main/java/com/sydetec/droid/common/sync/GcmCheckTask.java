package com.sydetec.droid.common.sync;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.NetworkState;

import java.io.IOException;
import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Uses BackgroundTask's default 15-minute interval.
 */
public abstract class GcmCheckTask extends BackgroundTask<Object> {
	private final com.sydetec.droid.common.messaging.SyncTask checker;
	
	public GcmCheckTask(com.sydetec.droid.common.messaging.SyncTask checker){
		super(EventSource.BACKGROUNDSYNC_GCMCHECKER);
		this.checker = checker;
	}
	
	@Override
	protected Object execute(ProcessingChecker checker, NetworkState networkState) throws PackageManager.NameNotFoundException,
			RemoteException, IOException, ParseException, ParserConfigurationException,
			SAXException {
		Context context = AppContext.getContext();
		// The parameter checker is the ProcessingChecker and this.checker is the SyncTask. The
		// sync runs only when no hold-off is signalled.
		if(!checker.shouldHoldOff(context)){
			this.checker.sync();
		}
		
		return null;
	}

	@Override
	protected String getName() {
		return "GcmMessageChecker";
	}
}
