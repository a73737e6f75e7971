package com.sydetec.droid.common.sync;

import com.sydetec.eventcodes.EventCode;

class WorkerLoop implements Runnable{
	final TaskQueue owner;
	WorkerLoop(TaskQueue owner) {
		this.owner = owner;
	}
	public void run() {
		// A throw from any task is reported and ends the worker. Later tasks are never run.
		try {
			while(true) {
				(owner.queue.take()).run();
			}
		} catch (Throwable e) {
			EventCode.ERROR_WORK_HANDLER_INTERRUPTED.reporter.report(e);
		}
	}
}
