/*
 * Consumer loop for CommEventQueue: it blocks on the owner's shared events queue and dispatches
 * each record as it arrives. The loop ends when take is interrupted, which is reported.
 */
package com.sydetec.droid.maudit.comm;

import com.sydetec.tracking.records.CommRecord;
import com.sydetec.eventcodes.ErrorCode;

class QueueWorker implements Runnable {
  final CommEventQueue owner;

  QueueWorker(CommEventQueue owner) {
    this.owner=owner;
  }

  @Override public void run() {
    try {
      while(true){
        CommRecord commEvent=owner.events.take();
        owner.dispatch(commEvent);
      }
    } 
    catch (InterruptedException e) {
      ErrorCode.RECORD_COMM_INTERRUPTED_EXCEPTION.reporter.report(e);
    }        
  }
}
