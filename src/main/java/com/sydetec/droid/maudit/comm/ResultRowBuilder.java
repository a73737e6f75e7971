/*
 * Turns CommRecords into list rows. Each row shows the title and subtitle, the record's time and
 * its message, with a green or red hourglass icon chosen by success.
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

class ResultRowBuilder extends DurationFormatter {

  ResultRowBuilder(){
  }
  
  final LinkedList<ListItem> buildResultRows(MainActivity context, List<CommRecord> rows){
    LinkedList<ListItem> helpItems=new LinkedList<ListItem>();
    for(CommRecord row: rows){
      // Records whose success is null are left out, so the returned list can be shorter than rows.
      if( row.getSuccess() != null ){
        String header=StringUtils.join("\n",Arrays.asList(row.getTitle(),row.getSubtitle()));
        String msgStr=row.getMessage();
        final int iconId;
        iconId=row.getSuccess()?R.drawable.ic_hourglass_top_green_18dp:R.drawable.ic_hourglass_top_red_18dp;
        helpItems.add(new ListItem(context,header,"at "+ListFormats.TIME_FORMAT.format(row.getTimestamp())+"\n"+msgStr,iconId,-1));
      }
    }
    return helpItems;
  }
}
