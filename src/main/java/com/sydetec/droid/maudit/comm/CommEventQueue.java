package com.sydetec.droid.maudit.comm;

import android.content.Context;

import com.sydetec.core.events.model.CallRecord;
import com.sydetec.eventcodes.ErrorCode;
import com.sydetec.util.ErrorLogger;
import com.sydetec.droid.maudit.reports.ReportApiHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class CommEventQueue {
  private static CommEventQueue instance;
  
  final BlockingQueue<CallRecord> events=new LinkedBlockingQueue<CallRecord>();

  private final Thread worker;

  private CommEventQueue() {
    QueueWorker r=new QueueWorker(this);
    worker=new Thread(r,"QueueCommEvents");
    // As a daemon thread the worker does not keep the process alive.
    worker.setDaemon(true);
    worker.start();
  }
  
  /**
   * Lazily creates one instance and its worker thread; the check is not synchronized, and the
   * context argument is unused.
   */
  public static CommEventQueue getInstance(Context appContext){
    if(instance==null)
      instance=new CommEventQueue();
    return instance;
  }
  
  /**
   * Wraps a single event so it goes through the same list path as submit.
   */
  final void dispatch(CallRecord commEvent){
    List<CallRecord> list=new ArrayList<CallRecord>();
    list.add(commEvent);
    submit(list);
  }
  
  /**
   * NOTE: the QueueWorker thread takes from the events queue
   * and passes each event on to submit
   */
  public void enqueue(final CallRecord stmt){
    try {
      // put blocks only when the queue is full; on this unbounded queue it returns at once.
      events.put(stmt);
    } 
    catch (Throwable e) {
      ErrorCode.RECORD_COMM_INTERRUPTED_EXCEPTION.reporter.report();
      ErrorLogger.log(e);
    }
  }
  
  public void submit(List<CallRecord> list){
    CommEventConverter cec=new CommEventConverter();
    cec.convert(list);
    // Rows are added before the reset, so the reset follows each batch.
    ReportApiHolder.getInstance().addCommEvents(cec.rows);
    ReportApiHolder.getInstance().reset();
  }
}
