package com.sydetec.droid.maudit.comm;

import com.sydetec.util.StringUtils;

//formats a duration given in seconds
abstract class DurationFormatter {
  /**
   * Empty input reads as "0 s". A non-numeric string throws NumberFormatException.
   */
  protected String formatDuration(String durationStr){
    if(StringUtils.isEmpty(durationStr)) durationStr="0";
    int duration=Integer.parseInt(durationStr);
    durationStr=durationStr+" s"; //seconds
    //over a minute it reads as minutes and seconds, e.g. 12 min 23 s
    if(duration>60){
      durationStr=(duration/60)+" min "+(duration%60)+" s";
    }
    return durationStr;
  }
}
