package com.sydetec.droid.common.sync;

import com.sydetec.util.ErrorLogger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * One daemon worker runs queued tasks one at a time, in enqueue order. It does not keep the
 * process alive.
 */
public class TaskQueue  {
	private static TaskQueue instance = null;
	private final Thread worker;
	final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
	
	private TaskQueue(){
		this.worker = new Thread(new WorkerLoop(this), "WorkerThread");
		this.worker.setDaemon(true);
		this.worker.start();
	}
	
	public static TaskQueue getInstance(){
		if(instance == null){
			instance = new TaskQueue();
		}
		return instance;
	}

	public void enqueue(Runnable task){
		try {
			// The queue is unbounded, so put does not wait for space. On failure the error is
			// logged and the task is dropped.
			queue.put(task);
		} catch(Throwable ex){
			ErrorLogger.printIfPresent(ex);
		}
	}
	
}
