package com.sydetec.droid.maudit.comm;

import com.sydetec.core.db.model.CommEventRow;
import com.sydetec.core.events.model.CallRecord;

import java.util.ArrayList;
import java.util.List;

class CommEventConverter {
  /**
   * Rows accumulate across calls, so a reused converter returns earlier rows too.
   */
  List<CommEventRow> rows=new ArrayList<CommEventRow>();
  
  /**
   * Copies each field one to one into a new row; returns this so calls can be chained.
   */
  final CommEventConverter convert(List<CallRecord> commEvents){
    for(CallRecord commEvent: commEvents){
      CommEventRow row=new CommEventRow();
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
