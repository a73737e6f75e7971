/*
 * Base for seek bar handlers: each of the three framework callbacks is final and wraps its
 * arguments in a matching callback object for BaseScreen's runGuarded, which then reaches
 * onProgress, onStartTracking or onStopTracking. Subclasses implement only those three.
 */
package com.sydetec.droid.common.onboarding;

import android.app.Activity;
import android.widget.SeekBar;

public abstract class SeekBarListener<A extends Activity> extends BaseScreen<A> implements SeekBar.OnSeekBarChangeListener {
  
  public SeekBarListener(A activity){
    super(activity,null,null);
  }

  protected abstract void onProgress(SeekBar seekBar, int progress, boolean fromUser);
  
  protected abstract void onStartTracking(SeekBar seekBar);
  
  protected abstract void onStopTracking(SeekBar seekBar);
  
  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
    runGuarded(new SeekProgressCallback(this,seekBar,progress,fromUser));      
  }
  
  @Override
  public final void onStartTrackingTouch(SeekBar seekBar){
    runGuarded(new SeekStartCallback(this,seekBar));
  }
  
  @Override
  public final void onStopTrackingTouch(SeekBar seekBar){
    runGuarded(new SeekStopCallback(this,seekBar));
  }
}
