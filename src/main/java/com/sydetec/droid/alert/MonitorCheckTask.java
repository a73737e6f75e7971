/*
 * Periodic check run by the SosMonitorService executor: it stops the service once settings report
 * finished, and otherwise lets an elapsed click window reset to zero.
 */
package com.sydetec.droid.alert;

class MonitorCheckTask extends com.sydetec.droid.common.onboarding.BackgroundTask{
	final SosMonitorService service;
	MonitorCheckTask(final SosMonitorService s){
		service=s;
	}
	@Override
	protected void doWork() {
		if(service.settings.isFinished()){
			service.stopSelf();
		}
		else{
			SosMonitorService.resetCounter(false,false);
		}
	}
	
}
