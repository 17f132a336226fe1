/*
 * Lets the user choose one of four voice types for incoming calls; each choice is saved through
 * AppDatabaseHelper and shown in statusText. Each option's click handler plays a preview sample,
 * highlights its own box blue and the other three orange, then calls selectVoice with that type's
 * name. onCreate reads the stored type and passes it back to selectVoice, so the status line shows
 * the saved choice when the screen opens.
 */
package com.evrira.voicechanger;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AdManager;
import unnamed.AppDatabaseHelper;

public class Set_Incoming_Call_Activity extends Activity
{
	LinearLayout youngOption;
	LinearLayout matureOption;
	LinearLayout prankOption;
	LinearLayout robotOption;
	/**
	 * Default only until onCreate replaces it with the stored type.
	 */
	String selectedVoice="Young Girl Voice";
	AppDatabaseHelper dbHelper=new AppDatabaseHelper(this);
	TextView statusText;
	MediaPlayer mediaPlayer;
	/**
	 * Clears the stored incoming voice types, inserts the given one, and writes it into the status
	 * line; statusText must already be found, which onCreate does before calling this.
	 */
	public void selectVoice(String string)
	{
		dbHelper.clearIncomingVoiceTypes();
		dbHelper.insertIncomingVoiceType(string);
		statusText.setText("• You have selected "+string+" for Incominng Phone Call");
	}
	/**
	 * Plays a voice sample through mediaPlayer, releasing the player of the sample before.
	 */
	public void playSample(int sample)
	{
		// Releases the previous sample's player before creating the next, so that fast clicks do
		// not stack players.
		if(mediaPlayer!=null) mediaPlayer.release();
		mediaPlayer=MediaPlayer.create(this,sample);
		mediaPlayer.start();
	}
	ImageView backButton;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set__incoming__call_activity);
		AdManager.showBannerAd(R.id.fbbanner_start, this);
		AdManager.showInterstitialIfReady(getIntent());
		statusText=(TextView)findViewById(R.id.TextView02);
		final Handler h = new Handler();
		int delay = 5000; // 1000 milliseconds == 1 second
		h.postDelayed(new Runnable() {
				@Override
				public void run() {
			}
			}, delay);
			backButton=(ImageView)findViewById(R.id.im);
			backButton.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View p1)
				{
					onBackPressed();
				}
			});
			TextView headingText=(TextView)findViewById(R.id.textView1);
			robotOption=(LinearLayout)findViewById(R.id.RelativeLayout04_robot);
			youngOption=(LinearLayout)findViewById(R.id.RelativeLayout06_young);
			matureOption=(LinearLayout)findViewById(R.id.RelativeLayout02_mature);
			prankOption=(LinearLayout)findViewById(R.id.RelativeLayout03_prank);
			// String concatenation turns a null result into the text "null", so selectVoice always
			// gets a string.
			selectedVoice=""+dbHelper.getIncomingVoiceType();
			// Saving the stored value again also fills the status line at startup.
			selectVoice(selectedVoice);
			youngOption.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View p1)
				{
					// Each click plays the preview sample in a new MediaPlayer.
					playSample(R.raw.young_girl_voice_type);
					// Highlighting follows the same pattern in all four handlers: the clicked box
					// becomes blue_box and the other three become orenge_box.
					youngOption.setBackgroundResource(R.drawable.blue_box);
					matureOption.setBackgroundResource(R.drawable.orenge_box);
					prankOption.setBackgroundResource(R.drawable.orenge_box);
					robotOption.setBackgroundResource(R.drawable.orenge_box);
					selectVoice("Young Girl Voice Type");
				}
				
			});
			matureOption.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View p1)
				{
					playSample(R.raw.mature_lady_voice_type);
					youngOption.setBackgroundResource(R.drawable.orenge_box);
					matureOption.setBackgroundResource(R.drawable.blue_box);
					prankOption.setBackgroundResource(R.drawable.orenge_box);
					robotOption.setBackgroundResource(R.drawable.orenge_box);
					selectVoice("Mature Lady Voice Type");
				}
				
			});
			prankOption.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View p1)
				{
					playSample(R.raw.prank_voice_type);
					youngOption.setBackgroundResource(R.drawable.orenge_box);
					matureOption.setBackgroundResource(R.drawable.orenge_box);
					prankOption.setBackgroundResource(R.drawable.blue_box);
					robotOption.setBackgroundResource(R.drawable.orenge_box);
					selectVoice("Prank Voice Type");
				}
				
			});
			robotOption.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View p1)
				{
					playSample(R.raw.robot_voice_type);
					youngOption.setBackgroundResource(R.drawable.orenge_box);
					matureOption.setBackgroundResource(R.drawable.orenge_box);
					prankOption.setBackgroundResource(R.drawable.orenge_box);
					robotOption.setBackgroundResource(R.drawable.blue_box);
					selectVoice("Robot Girl Voice Type");
				}
				
			});
	}

}
