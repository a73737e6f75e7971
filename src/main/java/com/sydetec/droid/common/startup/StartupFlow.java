/*
 * Picks the first startup screen from stored device state: the features screen while the EULA is
 * unaccepted, the register screen while no e-mail is registered, and otherwise it runs the given
 * action at once. Factories come from the mappers applied to null and, with the pending action,
 * are published in static fields for the screens to read.
 */
package com.sydetec.droid.common.startup;

import com.sydetec.droid.common.onboarding.Screens;
import com.sydetec.util.Mapper;

public class StartupFlow {
  private static ScreenLayoutFactory screenLayoutFactory;
  private static DialogFactory pendingDialogFactory;
  private static Runnable pendingAction;
  private final Mapper<Void,ScreenLayoutFactory> layoutFactory;
  private final Mapper<Void,DialogFactory> dialogFactory;
  public StartupFlow(Mapper<Void,ScreenLayoutFactory> factory, Mapper<Void,DialogFactory> df){
    this.layoutFactory=factory;
    this.dialogFactory=df;
  }
  
  public static ScreenLayoutFactory getScreenLayoutFactory() { return screenLayoutFactory; }
  public static DialogFactory getDialogFactory() { return pendingDialogFactory; }
  public static Runnable getPendingAction() { return pendingAction; }
  
  public void start(android.support.v7.app.AppCompatActivity activity, Runnable action) {
    // Stored before branching so RegisterNextClickListener can run it once registration is saved;
    // each start call replaces it.
    pendingAction = action;
    if(DeviceState.getInstance().isEulaPending()){
      screenLayoutFactory = this.layoutFactory.apply(null);
      pendingDialogFactory = this.dialogFactory.apply(null);
      Screens.FEATURES_SCREEN.show(activity);
    }else if(DeviceState.getInstance().hasValidPhone()){
      pendingDialogFactory = this.dialogFactory.apply(null);
      Screens.REGISTER_SCREEN.show(activity);
    }else{
      action.run();
    }
  }
}
