/*
 * Deferred progress change for runGuarded: captures the seek bar, progress and fromUser flag at
 * event time and replays them into the listener's onProgress, returning null.
 */
package com.sydetec.droid.common.onboarding;

import android.widget.SeekBar;

import com.sydetec.util.Callback;

class SeekProgressCallback implements Callback<Void,Void> {
  final SeekBarListener listener;  
  final SeekBar seekBar;
  final int progress;
  final boolean fromUser;
  
  SeekProgressCallback(SeekBarListener listener, SeekBar seekBar, int progress, boolean fromUser){
    this.listener=listener;
    this.seekBar=seekBar;
    this.progress=progress;
    this.fromUser=fromUser;
  }
  
  @Override
  public Void apply(Void input){
    listener.onProgress(seekBar,progress,fromUser);
    return null;
  }
}
