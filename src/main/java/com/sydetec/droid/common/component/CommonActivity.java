/*
 * Base activity that keeps getIntent pointing at the latest delivered intent and stops subclasses
 * from overriding state saving.
 */
package com.sydetec.droid.common.component;

import android.content.Intent;
import android.os.Bundle;

public abstract class CommonActivity extends android.support.v7.app.AppCompatActivity { 

   @Override
   protected void onNewIntent(Intent intent){ 
      // Replaces the stored intent, so later getIntent calls return this one rather than the
      // intent that launched the activity.
      setIntent(intent);
   }

   @Override
   protected final void onSaveInstanceState(Bundle savedInstanceState){
      super.onSaveInstanceState(savedInstanceState);
   }
}
