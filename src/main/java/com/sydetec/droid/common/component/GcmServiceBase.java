/*
 * Base for GCM listener services that turns each downstream message into a tracked command.
 * onMessageReceived hands the sender and extras to Dispatch.dispatchCommand, which calls back
 * handleCommand. handleCommand reads the COMMAND extra, asks processMessage whether to go on, and
 * only then calls the subclass's onCommand. processMessage asks shouldHandle about the MSG_ID; for
 * accepted messages it builds a GcmMessage, passes it to onMessage and then calls onHandled.
 */
package com.sydetec.droid.common.component;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.gcm.GcmListenerService;
import com.sydetec.account.model.GcmMessage;
import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.eventcodes.EventSource;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.gcm.MessageStore;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public abstract class GcmServiceBase extends GcmListenerService implements CommandHandler {

   private final TimedTracker tracker;
   
   private final Initializer initializer;
   
   public GcmServiceBase(String title, Initializer initializer){
      // The tracker is always the one from the INTENT_GCM event source, whatever subclass is
      // built.
      this.tracker = EventSource.INTENT_GCM.getTracker();
      this.initializer = initializer;
   }
   
   /**
    * Receives the GcmMessage that processMessage builds for each message shouldHandle accepts.
    */
   protected abstract void onMessage(GcmMessage event);
   
   /**
    * Saves a message to the given file through MessageStore; subclasses may call or override it.
    */
   protected void writeMessage(File eventFile, GcmMessage event){
      MessageStore.saveMessage(eventFile, event);
   }
   
   @Override
   public final void onMessageReceived(String from, Bundle extras){
      Dispatch.dispatchCommand(getApplicationContext(), initializer, tracker, from, extras, this);
   }
   
   /**
    * Called right after onMessage returns for an accepted message.
    */
   protected abstract void onHandled();

   @Override
   public final void handleCommand(String from, Bundle extras){
      // A COMMAND that StringUtils.isEmpty treats as empty ends handling here, without calling
      // processMessage or onCommand.
      String command = extras.getString("COMMAND");
      if(!StringUtils.isEmpty(command)) {
        if(processMessage(command, extras)){
          onCommand(command, extras);
        }
      } 
   }
   
   /**
    * Decides from the raw MSG_ID string whether this message is handled. Returning false makes
    * processMessage return false, so onCommand is skipped.
    */
   protected abstract boolean shouldHandle(String msgIdStr)
    throws PackageManager.NameNotFoundException
          ,RemoteException
          ,IOException 
          ,ParseException
          ,ParserConfigurationException
          ,SAXException;
   
   protected final boolean processMessage(String command, Bundle extras){
      boolean atleastOne = true;
      try {
         String msgIdStr = extras.getString("MSG_ID");
         String mcts = extras.getString("MSG_CREATED_TIME");
         // The receive time is taken before any parsing, so it reflects arrival rather than the
         // end of processing.
         long rts = System.currentTimeMillis();
         // MSG_ID and MSG_CREATED_TIME must be decimal long strings; for example, MSG_ID "42"
         // gives msgId 42.
         long msgId = Long.parseLong(msgIdStr);
         if(shouldHandle(msgIdStr)) {
           GcmMessage event = new GcmMessage();
           event.setCommand(command); 
           event.setMsgId(msgId);
           event.setCreatedTime(Long.parseLong(mcts));
           event.setReceivedTime(rts);
           event.setGcmRecv(true);
           onMessage(event);
           onHandled();
         } else {
           atleastOne = false;
         }
      } catch (Throwable e){
        ErrorLogger.printIfPresent(e);
      }
      return atleastOne; 
   }

   protected abstract void onCommand( 
      String from,
      Bundle extras); 
}
