/*
 * Turns CommRecords into list rows. Each row has the title and subtitle joined by a newline, then
 * the record's time and its formatted duration, with a green or red hourglass icon chosen by
 * success.
 */
package com.sydetec.droid.maudit.comm;

import com.sydetec.tracking.records.CommRecord;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

class DurationRowBuilder extends DurationFormatter {

  DurationRowBuilder(){
  }
  
  final LinkedList<ListItem> buildDurationRows(MainActivity context, List<CommRecord> rows){
    LinkedList<ListItem> helpItems=new LinkedList<ListItem>();
    for(CommRecord row: rows){
      // A missing success flag is written back into the caller's record as false, so such records
      // get the red icon.
      if( row.getSuccess()==null ){
        row.setSuccess(false);
      }
      String header=StringUtils.join("\n",Arrays.asList(row.getTitle(),row.getSubtitle()));
      String durationStr=formatDuration(row.getDuration());
      final int iconId;
      iconId=row.getSuccess()?R.drawable.ic_hourglass_top_green_18dp:R.drawable.ic_hourglass_top_red_18dp;
      helpItems.add(new ListItem(context,header,"at "+ListFormats.TIME_FORMAT.format(row.getTimestamp())+"\n"+"for "+durationStr,iconId,-1));
    }
    return helpItems;
  }
}
