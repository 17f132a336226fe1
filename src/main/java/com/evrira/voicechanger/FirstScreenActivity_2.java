/*
 * Menu screen with four rows that open recording, the saved voice list, call settings and
 * settings, each through an Intent carrying the extra "isaddshow". On creation it shows a banner
 * in R.id.fbbanner_main and passes the Intent that started it to AdManager's interstitial check.
 * The back icon closes the screen.
 */
package com.evrira.voicechanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AdManager;

public class FirstScreenActivity_2 extends Activity {

    boolean adShownFlag=false;

    @Override
    public void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_screen_activity_2);
       
        AdManager.showInterstitialIfReady(getIntent());
        AdManager.showBannerAd(R.id.fbbanner_main,this);
       
        // backButton and closeButton are the same view, so the listener set on closeButton below
        // replaces this one, and a tap runs finish() rather than onBackPressed().
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
             public void onClick(View v) 
              { onBackPressed(); }
          });
      
        recordLayout = (LinearLayout) findViewById(R.id.RelativeLayout03);
        savedListLayout = (LinearLayout) findViewById(R.id.RelativeLayout02);
        callSettingLayout = (LinearLayout) findViewById(R.id.RelativeLayout05);
        settingLayout = (LinearLayout) findViewById(R.id.RelativeLayout09); 
       
        closeButton = (ImageView) findViewById(R.id.back); 
        

        closeButton.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) 
            {
                finish();
            }
        });
       
        TextView text1 = (TextView) findViewById(R.id.textView2);
        TextView text2 = (TextView) findViewById(R.id.TextView01);
        TextView text3 = (TextView) findViewById(R.id.TextView02);
        TextView text4 = (TextView) findViewById(R.id.TextView03);
        
       
        recordLayout.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) 
            {
                // selectedOption records the last row tapped: 1 for recording, 2 for the saved
                // list and 3 for call settings. The settings row leaves it unchanged.
                selectedOption = 1;
                Intent i = new Intent(FirstScreenActivity_2.this, StartRecordingActivity.class);
                i.putExtra("isaddshow","isaddshow");
                startActivity(i);
            }
        }); 
       
       
        savedListLayout.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View v)
            {
                selectedOption = 2;
                Intent i = new Intent(FirstScreenActivity_2.this, SavedVoiceListUpdated.class);
                i.putExtra("isaddshow","isaddshow");
                startActivity(i);
            }
        });
       
        callSettingLayout.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View v) 
            {
                selectedOption = 3;
                Intent i = new Intent(FirstScreenActivity_2.this, Call_Setting_Activity.class);
                i.putExtra("isaddshow","isaddshow");
                startActivity(i);
            }
        });
       
        settingLayout.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View v) 
            {
                	
                Intent i = new Intent(FirstScreenActivity_2.this, SettingActivity.class);
                i.putExtra("isaddshow","isaddshow");
                startActivity(i);
            }
        });
      
    }
    LinearLayout recordLayout,savedListLayout,callSettingLayout,settingLayout;
    ImageView closeButton,backButton;
    /**
     * 0 until one of the first three rows is tapped.
     */
    int selectedOption = 0;
    
}
