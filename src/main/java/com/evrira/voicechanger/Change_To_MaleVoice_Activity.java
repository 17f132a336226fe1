/*
 * Plays a recording kept at AudioRecorder/myvoice.mp3 on external storage through one of eight
 * voice effects, and saves a copy under a name the user types. Six effects write the file's bytes
 * unchanged as 16-bit mono PCM to an AudioTrack whose sample rate is the effect's value, so a
 * higher rate sounds faster and higher. The other two load the file into a SoundPool and play it
 * at a rate below or above normal. The play_ handlers start an effect and mark its row. The save_
 * handlers set sampleRate and a label, then open the save dialog, which copies the file, records
 * its name and rate, and opens StorePhoneData. The audioTrack, soundPool, streamId and
 * playbackState fields are shared by the play, back and destroy paths.
 */
package com.evrira.voicechanger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import unnamed.AppDatabaseHelper;
import unnamed.CallState;
import unnamed.FileUtils;

public class Change_To_MaleVoice_Activity extends Activity{
	/**
	 * The eight labels and icons belong to the eight effect rows in the order updateVoiceTypeIcons
	 * numbers them: 1 is baby, 2 to 5 are the age effects, 6 is prank, 7 is low and 8 is high.
	 * voiceTypeText is hidden, yet its text is read as the prefix of the default save name.
	 */
	TextView voiceTypeText,voiceLabel1,voiceLabel2,voiceLabel3,voiceLabel4,voiceLabel5,voiceLabel6,voiceLabel7,voiceLabel8;
	ImageView backButton,playIcon1,playIcon2,playIcon3,playIcon4,playIcon5,playIcon6,playIcon7,playIcon8;
	public AudioTrack audioTrack;
	/**
	 * Holds the whole recording after the first successful play, and every later AudioTrack effect
	 * reuses it. playWithPitch reads the file only while playbackState is 0.
	 */
	byte[] audioData;
	/**
	 * Sample rates in hertz that the play_ handlers hand to AudioTrack and the save_ handlers
	 * store. For example, babyPitch 18500 plays the same bytes about 2.2 times as fast as
	 * prankPitch 8500, so the sound is higher and shorter.
	 */
	int prankPitch= 8500,pitch10Year=15800,pitch16Year=14499,pitch25Year=13999,pitch35Year=13155,unusedPitch=110222,babyPitch= 18500;
	private boolean playingSavedFile;
	/**
	 * streamId is the SoundPool stream started by the last load callback, and 0 means none has
	 * started; the back handlers test it before stopping. bufferSize is computed on the first play
	 * and reused for every track after it.
	 */
	private int streamId = 0,bufferSize;
	private SoundPool soundPool;
	protected String fileName;
	/**
	 * Database helper built at field initialization with this activity as its context;
	 * saveAndOpenList inserts each saved name and rate through it.
	 */
	AppDatabaseHelper recordStore = new AppDatabaseHelper(this);

       /**
        * Shows a dialog without a title whose text field is prefilled with a default name. Save
        * copies the field into fileName and calls saveVoiceFile when it is non-empty, and toasts
        * otherwise; both buttons close the dialog. Callers set sampleRate and voiceTypeText first,
        * as each save_ handler does, because the saved rate and the name prefix come from them.
        */
       private void showSaveDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_save_file);
		dialog.setCancelable(true);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		 TextView header,save,cancel;
		 final EditText fileNameInput;
		header = (TextView) dialog.findViewById(R.id.textView5);
		save = (TextView) dialog.findViewById(R.id.textView1);
		cancel = (TextView) dialog.findViewById(R.id.TextView01);
		fileNameInput = (EditText) dialog.findViewById(R.id.editText1);
		Typeface font1 = Typeface.createFromAsset(getAssets(),
				"arial_round_style.otf");
		Typeface font2 = Typeface.createFromAsset(getAssets(),
				"arial_round_style2.otf");
		header.setTypeface(font1);
		save.setTypeface(font2);
		cancel.setTypeface(font2);

		// The default name is the current effect label followed by the time in day-month-year
		// hour:minute:second form, and it goes unchanged into the saved file's path.
		fileNameInput.setText(voiceTypeText.getText().toString()+new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime()));
		// Places the cursor after the prefilled text; the length check keeps setSelection from
		// being called on an empty field.
		if (fileNameInput.getText().length() > 0)
			fileNameInput.setSelection(fileNameInput.getText().length());

		save.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (fileNameConfirmed == false) {
					fileNameConfirmed = true;
				}

				try {
					fileName =fileNameInput.getText()
							.toString();
					// Only an empty name is refused; a name made only of spaces passes and becomes
					// part of the file path.
					if(fileName.length()>0){ 
						 
						saveVoiceFile();
					}
					else{ 
						showToast("Sorry, File could not save, because you have not enter file name properly.");
					}
					dialog.dismiss();
					
		        
				} catch (NumberFormatException e) {
					Toast.makeText(getApplicationContext(),"Error :" + e.getMessage(), Toast.LENGTH_LONG).show();
				}
				dialog.dismiss();
			}
		});
		cancel.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();

	}



	    private void shareVoice() 
	    {
	      String path1 = Environment.getExternalStorageDirectory().getPath();
	        File sound = new File(path1+"/AudioRecorder/myvoice.mp3");
	        String sound1=sound.getAbsolutePath();

	        Intent sendIntent = new Intent();
	        sendIntent.setAction(Intent.ACTION_SEND);
	        sendIntent.setType("audio/mp3*");
	        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+getPackageName());
	        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
	            File newFile = new File(sound1);
	            Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", newFile);
	            shareUri=contentUri;
	            sendIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
	        } else {
	            shareUri=Uri.fromFile(new File(sound1));
	            sendIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
	        }

	        startActivity(Intent.createChooser(sendIntent, "Share Audio using"));
	    }
	      
	      /**
	       * Takes a View so it can serve as a click handler; it only forwards to shareVoice.
	       */
	      public void Share_Voice(View view)
	      {
	    	  shareVoice();
	      }
    /**
     * Copies the working recording to AudioRecorder2/<fileName>.mp3, then stores it. It also sets
     * playingSavedFile, so the low and high effects load this saved copy from then on. A failed
     * copy only shows a toast.
     */
    public void saveVoiceFile()
    {
    	File fileToBeSaved;
    	// Set before the copy and cleared in the else branch, so it stays true only once a copy
    	// has succeeded.
    	playingSavedFile = true;
    	String path1 = Environment.getExternalStorageDirectory().getPath();
    	    fileToBeSaved= new File(path1+"/AudioRecorder/myvoice.mp3");
          
        	if(FileUtils.copyFile(fileToBeSaved,new File(Environment.getExternalStorageDirectory().getPath()+"/AudioRecorder2/"+fileName+".mp3")))
        		saveAndOpenList();
        	else{
        		playingSavedFile = false;
        		showToast("Sorry, File could not save.");
        	}
    }
    ArrayList<String> recentFileNames = new ArrayList<String>();


    private boolean unusedFlag = true;
    /**
     * Pauses the SoundPool stream and stops and releases the current track first, so two effects
     * never sound at once. SR is kept in sampleRate so a later save records the last rate played.
     */
    public void playWithPitch(int SR)
    {
    	  
    	// Pausing keeps the pool and its loaded sound; only loadSoundEffect and onDestroy release
    	// a pool.
    	if(soundPool!=null){
         soundPool.pause(streamId);
    	}
        // Stopping and releasing frees the previous native track before a new one is built below,
        // so an earlier rate does not keep sounding under the new one.
        if(audioTrack!=null){
        audioTrack.stop();
        audioTrack.release();
        }
    	sampleRate = SR;
    	// the recording is read into memory only on the first play that finds it
    	if(playbackState== 0)
    	{
          playbackState=playbackState+1;
          // The minimum buffer is computed once for 8000 Hz and then used for tracks at every
          // rate, including 18500 Hz.
          bufferSize =  AudioTrack.getMinBufferSize( 8000,
                  AudioFormat.CHANNEL_CONFIGURATION_MONO,
                  AudioFormat.ENCODING_PCM_16BIT );
          
      	DataInputStream dis = null;
      	int index=0;
      	String path1 = Environment.getExternalStorageDirectory().getPath();
      	
      	    File	recordingFile= new File(path1+"/AudioRecorder/myvoice.mp3");
      	   
      	 	
      	try {
      				// On a missing file this toasts, resets playbackState to 0 so the next press
      				// reads again, and returns without building a track.
      				dis = new DataInputStream( new BufferedInputStream( new FileInputStream(recordingFile), 8000 ) );
      			} catch (FileNotFoundException e) {
      				showToast("fILE NOT FOUND:"+e.getMessage());
      				playbackState = 0;
      				return;
      			}
      	 
      	 // Sized to the file length in bytes; the loop below fills it one byte at a time, so index
      	 // ends at the number of bytes read.
      	 audioData=new byte[(int) recordingFile.length( )];
      	
      			
      			// The loop ends once available() reports 0, after closing the stream; a failed
      			// read only toasts, and the loop goes on.
      			while ( true ) {
      				try {
      					if (dis.available() > 0) {
      						;
      					} else {
      						try {
      							dis.close();
      						} catch (IOException e5) {
      							e5.printStackTrace();
      						}
      						break;
      					}
      				} catch (IOException e2) {
      					e2.printStackTrace();
      				}
      				try {
      					audioData[index] = dis.readByte();
      					index++;
      				} catch (IOException e5) {
      					showToast("I/O Exception:"+e5.getMessage());
      				}
      	 }
     
       	}
      	// A new streaming track at rate SR: at 8500 Hz the same bytes last twice as long as at
      	// 17000 Hz and sound one octave lower. It starts playing before data is written, so output
      	// begins as the write task queues data.
      	audioTrack = new AudioTrack( AudioManager.STREAM_MUSIC,
        		SR,
                AudioFormat.CHANNEL_CONFIGURATION_MONO,
                AudioFormat.ENCODING_PCM_16BIT,bufferSize,
                AudioTrack.MODE_STREAM );
        audioTrack.play();
        playAudioData(audioData);
    	   
       }
       /**
        * Resets all eight rows to the play icon and white text, then gives the row named by type,
        * "type1" to "type8", the stop icon; any other value leaves every row reset. The color set
        * for the chosen row is also white, so the icon alone marks it.
        */
       public void updateVoiceTypeIcons(String type) 
       {
      	  playIcon1.setImageResource(R.drawable.play_button);
      	  playIcon2.setImageResource(R.drawable.play_button);
      	  playIcon3.setImageResource(R.drawable.play_button);
      	  playIcon4.setImageResource(R.drawable.play_button);
      	  playIcon5.setImageResource(R.drawable.play_button);
      	  playIcon6.setImageResource(R.drawable.play_button);
      	  playIcon7.setImageResource(R.drawable.play_button);
      	  playIcon8.setImageResource(R.drawable.play_button);
      	  
      	  voiceLabel1.setTextColor(Color.WHITE);
      	  voiceLabel2.setTextColor(Color.WHITE);
      	  voiceLabel3.setTextColor(Color.WHITE);
      	  voiceLabel4.setTextColor(Color.WHITE);
      	  voiceLabel5.setTextColor(Color.WHITE);
      	  voiceLabel6.setTextColor(Color.WHITE);
      	  voiceLabel7.setTextColor(Color.WHITE);
      	  voiceLabel8.setTextColor(Color.WHITE);
      	  
      	  
      	  switch(type)
      	  {
          	  case "type1":
              	  playIcon1.setImageResource(R.drawable.stop_button);
              	  voiceLabel1.setTextColor(Color.parseColor("#FFFFFF"));
              	  break;
          	  case "type2":
              	  playIcon2.setImageResource(R.drawable.stop_button);
              	  voiceLabel2.setTextColor(Color.parseColor("#FFFFFF"));
              	  break;
          	  case "type3":
              	  playIcon3.setImageResource(R.drawable.stop_button);
              	  voiceLabel3.setTextColor(Color.parseColor("#FFFFFF"));
              	  break;
          	  case "type4":
              	  playIcon4.setImageResource(R.drawable.stop_button);
              	  voiceLabel4.setTextColor(Color.parseColor("#FFFFFF"));
              	  break;
          	  case "type5":
              	  playIcon5.setImageResource(R.drawable.stop_button);
              	  voiceLabel5.setTextColor(Color.parseColor("#FFFFFF"));
              	  break;
          	  case "type6":
              	  playIcon6.setImageResource(R.drawable.stop_button);
              	  voiceLabel6.setTextColor(Color.parseColor("#FFFFFF"));
              	  break;
          	  case "type7":
              	  playIcon7.setImageResource(R.drawable.stop_button);
              	  voiceLabel7.setTextColor(Color.parseColor("#FFFFFF"));
              	  break;
          	  case "type8":
              	  playIcon8.setImageResource(R.drawable.stop_button);
              	  voiceLabel8.setTextColor(Color.parseColor("#FFFFFF"));
              	  break;
          	  
      	  }
       }
    /**
     * The write runs off the UI thread because a MODE_STREAM write blocks until all the data is
     * queued. It writes to the track that the audioTrack field holds when the task is created.
     */
    public void playAudioData(final byte[] audioData1)
	{
          final AudioTrack track = audioTrack;
		// execute() queues the task on AsyncTask's default serial executor, so each write starts
		// only after the previous write task has returned.
		new AsyncTask<Void, Void, String>(){
			@Override
			protected String doInBackground(Void... params) 
			{
				track.write( audioData1, 0, audioData1.length);
			
				return null;
			}
			@Override
			protected void onPostExecute(String res){ 

			}

		}.execute();

	}

    
    /**
     * Stores fileName and sampleRate, as a decimal string, in the database, passes the same pair
     * to the CallState instance, then opens StorePhoneData with Id "storedata". It is reached only
     * after saveVoiceFile's copy succeeded, so each stored name has a copied file; for example, a
     * save from save_low_pitch stores 10.
     */
    public void saveAndOpenList()
    {
        recordStore.insertFile(fileName,""+sampleRate);
        voiceDataStore.setLabelAndCount(fileName,sampleRate);
            Intent storeData = new Intent(getBaseContext(), StorePhoneData.class);
      	         Bundle extras = new Bundle();
    			         extras.putString("Id","storedata");
    			         storeData.putExtras(extras);
    			         startActivity(storeData);
    }

    /**
     * The low effect plays at rate 0.5, half speed and one octave down. The high effect plays at
     * rate 1.2, about three semitones up. Loading is asynchronous, so the effect plays once its
     * sound has loaded.
     */
    public void loadSoundEffect(String soundEffect) 
    {
        // The AudioTrack is only stopped here, not released; playWithPitch or onDestroy releases
        // it.
        if(audioTrack!=null)
         audioTrack.stop();
    	// A new SoundPool with a single stream is created on each call, and the old one released.
    	if(soundPool!=null)
    	 soundPool.release();
    	soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    	// Any name other than "low", in any case, gets the high rate of 1.2.
    	final float rate = soundEffect.equalsIgnoreCase("low") ? 0.5f : 1.2f;
    	soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
    		@Override
    		public void onLoadComplete(SoundPool pool, int sampleId, int status) {
    			// Priority 0 and loop 0 make the sound play once; a failed play returns 0, which
    			// leaves streamId at 0.
    			streamId = pool.play(sampleId, 1, 1, 0, 0, rate);
    		}
    	});
   		
        int soundId;
        if(playingSavedFile)
              soundId = soundPool.load(Environment.getExternalStorageDirectory().getPath()+"/AudioRecorder2/"+fileName+".mp3", 0);	
        else
        	  soundId = soundPool.load(Environment.getExternalStorageDirectory().getPath()+"/AudioRecorder/myvoice.mp3", 0);

   		// load returns 0 when it cannot start loading; only then does the toast run, and
   		// sampleRate keeps its earlier value.
   		if(soundEffect.equalsIgnoreCase("low"))
        {
         	if(soundId!=0)
         	{
         		// 10 and 20 are the values saveAndOpenList stores for the low and high effects,
         		// the same ones save_low_pitch and save_high_pitch set.
         		sampleRate = 10;
   			return;
         	}
         	
   		}
        else
   		 { 
         	if(soundId!=0)
         	{
         		sampleRate = 20;
         		return;
         	 }
   		}
        
        showToast("Please Try Again.");
    }

    /**
     * Either object may be null if no effect of that kind ran.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if(audioTrack!=null)
         audioTrack.release();
        if(soundPool!=null)
         soundPool.release();
    }

    public void showToast(String msg){
        Toast newToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
        newToast.show();
    }

    /**
     * Stops playback and closes only this screen. The pool's stream is stopped only when a track
     * also exists, and any exception while stopping is ignored so finish() always runs.
     */
    public void go_back(View view)
    {
         try{
	    	       if(audioTrack!=null){
	             	audioTrack.stop();
	                 if(streamId!=0)
	                  soundPool.stop(streamId);
	    	  }
         }catch(Exception ex){}
          finish();
    }
    
    
    
    /**
     * Stops whatever is playing, ignoring any exception, then opens StorePhoneData with Id
     * "savedvoicelist" and finishes. Back therefore leads to that list instead of the previous
     * screen; super.onBackPressed is not called.
     */
    public void onBackPressed(){
    	  try{
    	       // A playbackState above 0 means a track was built at least once, since a failed
    	       // read resets it to 0 before any track exists.
    	       if(playbackState>0){
             	audioTrack.stop();
                 if(streamId!=0)
                  soundPool.stop(streamId);
    	      }
    	      if(audioTrack!=null){ 
               audioTrack.stop();
    	      }
              if(soundPool!=null){ 
               soundPool.stop(streamId);
              }
         }catch(Exception ex){}
    	 Intent storeData = new Intent(getBaseContext(), StorePhoneData.class);
 	     Bundle extras = new Bundle();
			     extras.putString("Id","savedvoicelist");
			     storeData.putExtras(extras);
			     startActivity(storeData);
			     finish();
    }
    
    /**
     * Obtained from CallState.getInstance() when the activity is constructed; saveAndOpenList
     * hands it each saved name and rate.
     */
    CallState voiceDataStore = CallState.getInstance();
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.change_to_male_voice_activity);
    	
    	 // A VmPolicy built with no detections replaces the process's VM policy, which turns off
    	 // StrictMode VM checks for the whole app.
    	 StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
         StrictMode.setVmPolicy(builder.build());

    	TextView header = (TextView) findViewById(R.id.textView1);
    	
    	
    	
    	voiceTypeText = (TextView) findViewById(R.id.textView2);
    	voiceTypeText.setText("No Voice Type selected");
    	voiceTypeText.setVisibility(View.GONE);
    	
    	voiceLabel1 = (TextView) findViewById(R.id.textView3);
    	
    	voiceLabel2 = (TextView) findViewById(R.id.TextView01);
    	voiceLabel3 = (TextView) findViewById(R.id.TextView02);
    	voiceLabel4 = (TextView) findViewById(R.id.TextView03);
    	voiceLabel5 = (TextView) findViewById(R.id.TextView04);
    	voiceLabel6 = (TextView) findViewById(R.id.TextView05);
    	voiceLabel7 = (TextView) findViewById(R.id.TextView06);
    	voiceLabel8 = (TextView) findViewById(R.id.TextView08);
        
   
    	playIcon1 = (ImageView) findViewById(R.id.ImageView03);
    	playIcon2 = (ImageView) findViewById(R.id.ImageView06);
    	playIcon3 = (ImageView) findViewById(R.id.ImageView09);
    	playIcon4 = (ImageView) findViewById(R.id.ImageView12);
    	playIcon5 = (ImageView) findViewById(R.id.ImageView13);
    	playIcon6 = (ImageView) findViewById(R.id.ImageView16);
    	playIcon7 = (ImageView) findViewById(R.id.ImageView19);
    	playIcon8 = (ImageView) findViewById(R.id.ImageView25);

    	// The header back icon runs onBackPressed, so it leads to the same list screen as the Back
    	// key.
    	backButton = (ImageView) findViewById(R.id.back8);
    	backButton.setOnClickListener(new OnClickListener(){
			public void onClick(View v) 
			{ 
				   onBackPressed();
			}
        });
    }
   
 
    
    /**
     * Each play_ handler starts its effect, then sets the label and marks its row; the first six
     * call playWithPitch with their rate, and the last two call loadSoundEffect.
     */
    public void play_baby(View view)
    {
           playWithPitch(babyPitch);
           voiceTypeText.setText("Baby Voice");
           updateVoiceTypeIcons("type1");
    }	
    public void play_10_year(View view)
    {
           playWithPitch(pitch10Year);
           voiceTypeText.setText("10 Years Girl Voice");
           updateVoiceTypeIcons("type2");
    }	
    
    public void play_16_year(View view)
    {
           playWithPitch(pitch16Year);
           voiceTypeText.setText("16 Years Girl Voice");
           updateVoiceTypeIcons("type3");
    }
    public void play_25_year(View view)
    {
           playWithPitch(pitch25Year);
           voiceTypeText.setText("25 Years Girl Voice");
           updateVoiceTypeIcons("type4");
    }
    public void play_35_year(View view)
    {
           playWithPitch(pitch35Year);
           voiceTypeText.setText("35 Years Girl Voice");
           updateVoiceTypeIcons("type5");
    }
   
    public void play_prank(View view)
    {
           playWithPitch(prankPitch);
           voiceTypeText.setText("Prank Voice");
           updateVoiceTypeIcons("type6");
    }   
    public void play_low_pitch(View view)
    {
           loadSoundEffect("low");
           voiceTypeText.setText("Low-Pitch Girl Voice");
           updateVoiceTypeIcons("type7");
    }
    public void play_high_pitch(View view)
    {
           loadSoundEffect("high");
           voiceTypeText.setText("High-Pitch Girl Voice");
           updateVoiceTypeIcons("type8");
    }
    
    
    /**
     * Each save_ handler sets sampleRate to its effect's value and sets a label that becomes the
     * default name prefix; these labels differ from the ones the play_ handlers set.
     */
    public void save_baby(View view)
    {
    	sampleRate = babyPitch;
    	voiceTypeText.setText("Small Kid Voice");
          showSaveDialog();
    }	
    public void save_10_year(View view)
    {
    	sampleRate =  pitch10Year;
    	voiceTypeText.setText("Teenage Boy voice");
          showSaveDialog();
    }	
    
    public void save_16_year(View view)
    {
    	sampleRate =  pitch16Year;
    	voiceTypeText.setText("Small Kid Voice");
          showSaveDialog();
    }
    public void save_25_year(View view)
    {
    	sampleRate = pitch25Year;
    	voiceTypeText.setText("Teenage Boy Voice");
        showSaveDialog();
    }
    public void save_35_year(View view)
    {
    	sampleRate = pitch35Year;
    	voiceTypeText.setText("Teenage Boy Voice");
        showSaveDialog();
    }
   
    public void save_prank(View view)
    {
    	voiceTypeText.setText("Male voice style");
    	sampleRate = prankPitch;
          showSaveDialog();
    }   
    public void save_low_pitch(View view)
    {
    	sampleRate = 10;
    	voiceTypeText.setText("Nervous voice style");
          showSaveDialog();
    }
    public void save_high_pitch(View view)
    {
    	sampleRate = 20;
    	voiceTypeText.setText("Robot Girl Voice");
          showSaveDialog();
    }
  
	boolean fileNameConfirmed = false;
	int sampleRate=11025;
	boolean unusedFlag2=false;
	/**
	 * 0 until the recording has been read into audioData, then 1; playWithPitch resets it to 0
	 * when the file is missing.
	 */
	private int playbackState=0;
	Uri shareUri;

}
