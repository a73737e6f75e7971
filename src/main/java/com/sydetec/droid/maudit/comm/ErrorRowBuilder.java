/*
 * Turns CommRecords into error list rows. The header joins title and subtitle with a newline, and
 * the detail starts with "at " and the record's formatted timestamp. The icon and the presence of
 * the message depend on whether the record is critical.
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

class ErrorRowBuilder extends DurationFormatter {

  ErrorRowBuilder(){
  }
  
  final LinkedList<ListItem> buildErrorRows(MainActivity context, List<CommRecord> rows){
    LinkedList<ListItem> helpItems=new LinkedList<ListItem>();
    for(CommRecord row: rows){
      String header=StringUtils.join("\n",Arrays.asList(row.getTitle(),row.getSubtitle()));
      final int iconId;
      final String subHeader;
      subHeader=row.getMessage();
      final String messageLine;
      // A non-empty message is put on its own line below the time; otherwise the message value is
      // appended unchanged.
      if( StringUtils.isNotEmpty(subHeader) ){
        messageLine="\n"+subHeader;
      }
      else{
        messageLine=subHeader;
      }
      // Critical records get the red icon and show only the time; all others get the grey icon
      // plus the message line.
      if( row.isCritical() ){
        iconId=R.drawable.ic_error_red_18dp;
        helpItems.add(new ListItem(context,header,"at "+ListFormats.TIME_FORMAT.format(row.getTimestamp())+"",iconId,-1));
      }
      else{
        iconId=R.drawable.ic_error_grey_18dp;
        helpItems.add(new ListItem(context,header,"at "+ListFormats.TIME_FORMAT.format(row.getTimestamp())+messageLine,iconId,-1));
      }
    }
    return helpItems;
  }
}
