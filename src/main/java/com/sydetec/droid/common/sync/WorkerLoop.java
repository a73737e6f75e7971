package com.sydetec.droid.common.sync;

import com.sydetec.eventcodes.EventCode;

class WorkerLoop implements Runnable{
	final TaskQueue owner;
	WorkerLoop(TaskQueue owner) {
		this.owner = owner;
	}
	public void run() {
		// A runtime exception from a task is reported and the worker goes on. Any other throw is reported and ends the worker.
		try {
			while(true) {
				try {
					(owner.queue.take()).run();
				} catch (RuntimeException e) {
					EventCode.ERROR_WORK_HANDLER_INTERRUPTED.reporter.report(e);
				}
			}
		} catch (Throwable e) {
			EventCode.ERROR_WORK_HANDLER_INTERRUPTED.reporter.report(e);
		}
	}
}
