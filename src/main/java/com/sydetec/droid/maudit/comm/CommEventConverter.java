/*
 * Copies each given CommRecord into a new CommRecord, field by field, and appends the copies to
 * rows. convert returns the converter itself, so a caller can read rows right after the call.
 */
package com.sydetec.droid.maudit.comm;

import com.sydetec.tracking.records.CommRecord;

import java.util.ArrayList;
import java.util.List;

class CommEventConverter {
  /**
   * Grows across calls: calling convert twice on one instance leaves both batches in rows, in
   * input order.
   */
  List<CommRecord> rows=new ArrayList<CommRecord>();
  
  final CommEventConverter convert(List<CommRecord> commEvents){
    for(CommRecord commEvent: commEvents){
      CommRecord row=new CommRecord();
      row.setTitle(commEvent.getTitle());
      row.setSubtitle(commEvent.getSubtitle());
      row.setCategory(commEvent.getCategory());
      row.setSuccess(commEvent.getSuccess());
      row.setStartTime(commEvent.getStartTime());
      row.setEndTime(commEvent.getEndTime());
      row.setDuration(commEvent.getDuration());
      row.setMessage(commEvent.getMessage());
      row.setDetail(commEvent.getDetail());
      row.setTimestamp(commEvent.getTimestamp());
     
      rows.add(row);
    }
    return this;
  }
}
