/*
 * Deferred action that opens the parental control screen on the activity of the tile click that
 * created it. ParentalControlTileClick passes it to the password prompt.
 */
package com.sydetec.droid.maudit.ui;

import com.sydetec.droid.maudit.screens.ScreenRegistry;

class ParentalControlRunnable implements Runnable{
  final ParentalControlTileClick tile;
  ParentalControlRunnable(ParentalControlTileClick tile){
    this.tile = tile;
  }
  @Override
  public void run() {
    ScreenRegistry.parentalControl.show(tile.activity);
  }
}
