/*
 * Deferred start of a touch for runGuarded that calls the listener's onStartTracking with the
 * captured seek bar and returns null.
 */
package com.sydetec.droid.common.onboarding;

import android.widget.SeekBar;

import com.sydetec.util.Callback;

class SeekStartCallback implements Callback<Void,Void> {
  final SeekBarListener listener;  
  final SeekBar seekBar;
  
  SeekStartCallback(SeekBarListener listener, SeekBar seekBar){
    this.listener=listener;
    this.seekBar=seekBar;
  }
  
  @Override
  public Void apply(Void input){
    listener.onStartTracking(seekBar);
    return null;
  }
}
