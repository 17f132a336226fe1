/*
 * Sets up the call settings screen, its typefaces and an AdManager banner, then sends taps on two
 * option labels to the incoming-call or outgoing-call setup activity. Each launch adds an
 * "isaddshow" extra whose key and value are the same string, and this screen stays on the back
 * stack beneath the one it opens.
 */
package com.evrira.voicechanger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AdManager;

public class Call_Setting_Activity extends Activity{
    ImageView backButton;

    public void go_back(View v){
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_setting_activity);
        // Hands AdManager the intent that started this screen, then places a banner into the
        // fbbanner_calls view of the layout just set.
        AdManager.showInterstitialIfReady(getIntent());
        AdManager.showBannerAd(R.id.fbbanner_calls, this);

        TextView head = (TextView)findViewById(R.id.TextView01);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
            }
        }, 5000);


        backButton = (ImageView) findViewById(R.id.back5);
        // The back image calls onBackPressed, which for a plain Activity finishes this screen, the
        // same end result as go_back.
        backButton.setOnClickListener(new OnClickListener(){
            public void onClick(View v) {onBackPressed();
            }
        });


        TextView incoming = (TextView) findViewById(R.id.textView2);
        TextView outgoing = (TextView) findViewById(R.id.TextView02);
        TextView choose = (TextView) findViewById(R.id.textView1);

        // createFromAsset throws if a font asset is missing, so both files must ship in assets;
        // the first styles the header and the second the three labels.
        Typeface typeheadface=Typeface.createFromAsset(getAssets(), "arial_round_style.otf");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "arial_round_style2.otf");

        head.setTypeface(typeheadface);
        incoming.setTypeface(typeface);
        outgoing.setTypeface(typeface);
        choose.setTypeface(typeface);

        // Looks up the same TextView02 view as outgoing above, so the outgoing label gets both the
        // typeface and this click listener.
        TextView outg=(TextView)findViewById(R.id.TextView02);

        incoming.setOnClickListener(new OnClickListener(){

            public void onClick(View arg0) {

                Intent i1 = new Intent(Call_Setting_Activity.this,Set_Incoming_Call_Activity.class);
                i1.putExtra("isaddshow","isaddshow");
                startActivity(i1);

            }

        });
        outg.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View arg0) {

                Intent i2=new Intent(Call_Setting_Activity.this,Set_Outgoing_Call_Activity.class);
                i2.putExtra("isaddshow","isaddshow");
                startActivity(i2);

            }
        });

    }

    public void setting_incoming_call(View v){

    }
    public void setting_outgoing_call(View v){

    }

    @Override
    public void onResume(){
        super.onResume();
    }
}
