/*
 * Turns speakerphone on in in-call mode when a call goes off hook, and restores normal mode with
 * the speaker off when the phone is idle again. Each broadcast stores its context and reloads
 * popupSetting and speakerSetting from the database for the listener to use on later call state
 * changes. When popupSetting is "show", going off hook also toasts and opens
 * SavedVoiceListUpdated.
 */
package com.evrira.voicechanger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import unnamed.AppDatabaseHelper;

/**
 * On every broadcast, starts listening for call state with this receiver's listener in place of
 * the one registered before, and reloads the two call settings.
 */
@SuppressWarnings("unused")
public class IncomingCallReciever extends BroadcastReceiver
{
   public Intent incomingIntent;
   /**
    * Kept so the listener callbacks, which run after onReceive returns, can reach system services
    * and start activities.
    */
   private Context appContext; 
   AppDatabaseHelper settingsStore;
   /**
    * Static so a later receiver instance, made for the next broadcast, can find and unregister it.
    */
   private static PhoneStateListener registeredListener;
   
   
   @Override
   public void onReceive(Context context, Intent intent)
   {   
	    appContext = context;
	    incomingIntent = intent;
	   
        TelephonyManager telephony=(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // listen is called again on each broadcast, using this receiver instance's listener; the
        // listener of the broadcast before stops listening.
        if (registeredListener != null)
            telephony.listen(registeredListener,PhoneStateListener.LISTEN_NONE);
        registeredListener = phoneStateListener;
        telephony.listen(phoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);
        settingsStore = new AppDatabaseHelper(context);
        
      	// Prefixing "" turns a missing value into the text "null", which is not "show", so no
      	// popup follows.
      	popupSetting = ""+settingsStore.getIncomingCallStatus();
      	speakerSetting = ""+settingsStore.getOutgoingCallStatus();
    }

	/**
	 * Both stay "show" until the first onReceive reads the database.
	 */
	String popupSetting = "show";
	String speakerSetting = "show";
   
    private final PhoneStateListener phoneStateListener = new PhoneStateListener()
    {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) 
        {
           switch (state)
           {
              // When the call has ended, normal audio comes back.
              case TelephonyManager.CALL_STATE_IDLE:
                 AudioManager audioManager = (AudioManager)appContext.getSystemService(Context.AUDIO_SERVICE);
                 audioManager.setMode(AudioManager.MODE_NORMAL);
                 audioManager.setSpeakerphoneOn(false);
                 break;
                
              case TelephonyManager.CALL_STATE_OFFHOOK:
            	 enableSpeakerMode();
                  break;
                  
              // Ringing changes nothing; audio is only switched once the call is answered or
              // placed.
              case TelephonyManager.CALL_STATE_RINGING:
                 break;
           }
           
           super.onCallStateChanged(state, incomingNumber);
        }
    };
   
    /**
     * Puts audio in in-call mode with the speaker on, then shows the notice if popupSetting allows
     * it.
     */
    public void enableSpeakerMode()
    {
    	AudioManager audioManager = (AudioManager)appContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_IN_CALL);
        audioManager.setSpeakerphoneOn(true);
        showSpeakerNotice(); 
    }
    
    public void showToast(String msg){
        Toast newToast = Toast.makeText(appContext,""+msg, Toast.LENGTH_LONG);
        newToast.show();
    }
    

    public void showSpeakerNotice(){
    	
    	if(popupSetting.equalsIgnoreCase("show")){
         showToast("PLEASE TURN ON SPEAKER");
         Intent dialogIntent = new Intent(appContext,SavedVoiceListUpdated.class); 
         // A new task is needed because appContext is a receiver context, not an Activity.
         dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         appContext.startActivity(dialogIntent);
    	}
    }

   
}
