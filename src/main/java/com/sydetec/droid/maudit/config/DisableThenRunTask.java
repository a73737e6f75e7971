/*
 * Runs the activity's startup runnable with false and then, if one was given, the wrapped
 * runnable; MauditAppConfig.wrapRunnable creates these.
 */
package com.sydetec.droid.maudit.config;

class DisableThenRunTask implements Runnable {
	final MauditAppConfig owner;
	final Runnable onDone;
	DisableThenRunTask(MauditAppConfig someOwner,Runnable someRunnable){
		this.owner = someOwner;
		this.onDone = someRunnable;
	}
	@Override
	public void run() {
		owner.activity.startupRunnable(false).run();
		if( onDone != null ) onDone.run();
	}

}
