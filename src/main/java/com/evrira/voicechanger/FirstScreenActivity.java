/*
 * Entry screen where the user flips a stored male or female preference and then moves on to
 * StartRecordingActivity. The preference lives in AppDatabaseHelper. onCreate reads it to pick the
 * switch and wave icons, and each switch tap reads it again, clears it and inserts the opposite
 * value. The database, not the gender field, therefore decides what the next tap does. Back opens
 * an exit dialog instead of closing the screen.
 */
package com.evrira.voicechanger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.AdManager;
import unnamed.AppDatabaseHelper;

public class FirstScreenActivity extends Activity {
    /**
     * Built at field initialization with this activity as its context; it holds the gender
     * preference.
     */
    AppDatabaseHelper settingsStore = new AppDatabaseHelper(this);

    /**
     * Shows a dialog without a title. Exit finishes the activity and then dismisses the dialog,
     * and Cancel only dismisses it; tapping outside also closes it because it is cancelable.
     */
    public void showExitDialog() 
    {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView header, exit, cancel;
        header = dialog.findViewById(R.id.textView5);
        exit = dialog.findViewById(R.id.textView1);
        cancel = dialog.findViewById(R.id.TextView01);
        Typeface font1 = Typeface.createFromAsset(getAssets(), "arial_round_style.otf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "arial_round_style2.otf");
        exit.setTypeface(font2);
        cancel.setTypeface(font2);
        header.setTypeface(font1);
       
        exit.setOnClickListener(new OnClickListener() 
        {
            public void onClick(View v) 
            {
                    finish();
                    dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v) 
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showToast(String msg) 
    {
        Toast newToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
        newToast.show();
    }

    /**
     * super.onBackPressed is not called, so Back never closes this screen directly; only the
     * dialog's Exit does.
     */
    public void onBackPressed() 
    {
        showExitDialog();
    }
    String gender = "female";

    ImageView switchButton,waveImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_screen_activity);
        AdManager.loadInterstitialAd(this);

        switchButton = (ImageView) findViewById(R.id.imageView1);
        waveImageView = (ImageView) findViewById(R.id.waveImageView);
        
        TextView startButton=(TextView) findViewById(R.id.startTVV);
        TextView header = (TextView) findViewById(R.id.textView4);
        TextView message = (TextView) findViewById(R.id.textView1);

        Typeface font1 = Typeface.createFromAsset(getAssets(), "arial_round_style.otf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "arial_round_style2.otf");
        Typeface font3 = Typeface.createFromAsset(getAssets(), "sentence_font_style1.ttf");
       
        header.setTypeface(font1);
        message.setTypeface(font2);
        startButton.setTypeface(font1);
       
        // Prefixing "" turns a null result into the text "null", which is not "female", so a
        // missing preference shows the male icons.
        gender = "" + settingsStore.getGender();

        if (gender.equalsIgnoreCase("female")) 
        {
            switchButton.setImageResource(R.drawable.switch_icon_1);
            waveImageView.setImageResource(R.drawable.female_circular_colored_icon);
        } 
        else {
            switchButton.setImageResource(R.drawable.switch_icon_2);
            waveImageView.setImageResource(R.drawable.male_circule_colorer_icon);
        }
        switchButton.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) 
            {
                gender = "" + settingsStore.getGender();

                // Whatever is stored decides the flip: "female", in any case, becomes male, and
                // anything else, including a missing value, becomes female.
                if (gender.equalsIgnoreCase("female")) 
                {
                    switchButton.setImageResource(R.drawable.switch_icon_2);
                    settingsStore.clearGender();
                    settingsStore.insertGender("male");
                    waveImageView.setImageResource(R.drawable.male_circule_colorer_icon);
                    showToast("You have selected to create Male voice tone");
                } 
                else {
                    switchButton.setImageResource(R.drawable.switch_icon_1);
                    settingsStore.clearGender();
                    settingsStore.insertGender("female");
                    waveImageView.setImageResource(R.drawable.female_circular_colored_icon);
                    showToast("Girl Voice Type selected.\nYou want to create Girl voice tone");
                }
            }
        });
        
        // Same view as startButton; this listener and start(View) both open
        // StartRecordingActivity.
        TextView start = (TextView) findViewById(R.id.startTVV);
        start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), StartRecordingActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * Takes a View so it can serve as a click handler; it does the same as the listener set in
     * onCreate.
     */
    public void start(View view) 
    {
        Intent i = new Intent(getApplicationContext(), StartRecordingActivity.class);
        startActivity(i);
    }
}
