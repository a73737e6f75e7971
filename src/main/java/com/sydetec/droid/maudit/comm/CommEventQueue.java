/*
 * Hands CommRecords from any thread to one background daemon thread, which passes them to the
 * report API one at a time. enqueue puts a record on the blocking events queue. The QueueWorker
 * started by the constructor takes each record and hands it to dispatch, which wraps it in a
 * one-element list. submit then copies the list, adds the copies through ReportApiHolder and calls
 * reset.
 */
package com.sydetec.droid.maudit.comm;

import android.content.Context;

import com.sydetec.tracking.records.CommRecord;
import com.sydetec.eventcodes.ErrorCode;
import com.sydetec.util.ErrorLogger;
import com.sydetec.droid.maudit.reports.ReportApiHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class CommEventQueue {
  private static CommEventQueue instance;
  
  final BlockingQueue<CommRecord> events=new LinkedBlockingQueue<CommRecord>();

  private final Thread worker;

  private CommEventQueue() {
    QueueWorker r=new QueueWorker(this);
    worker=new Thread(r,"QueueCommEvents");
    // Daemon, so this worker does not keep the JVM running.
    worker.setDaemon(true);
    worker.start();
  }
  
  /**
   * The first call creates the instance and so starts its worker thread; later calls return that
   * same instance.
   */
  public static CommEventQueue getInstance(Context appContext){
    if(instance==null)
      instance=new CommEventQueue();
    return instance;
  }
  
  final void dispatch(CommRecord commEvent){
    List<CommRecord> list=new ArrayList<CommRecord>();
    list.add(commEvent);
    submit(list);
  }
  
  /**
   * NOTE: the QueueWorker thread takes from the events queue
   * and passes each event on to submit
   */
  public void enqueue(final CommRecord stmt){
    try {
      events.put(stmt);
    } 
    catch (Throwable e) {
      ErrorCode.RECORD_COMM_INTERRUPTED_EXCEPTION.reporter.report();
      ErrorLogger.log(e);
    }
  }
  
  public void submit(List<CommRecord> list){
    CommEventConverter cec=new CommEventConverter();
    cec.convert(list);
    ReportApiHolder.getInstance().addCommEvents(cec.rows);
    ReportApiHolder.getInstance().reset();
  }
}
