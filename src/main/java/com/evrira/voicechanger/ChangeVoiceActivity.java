/*
 * Replays the recording at AudioRecorder/myvoice.mp3 in one of eight voice styles, and lets the
 * user save or share it. Six styles feed the file's bytes as 16-bit mono PCM to an AudioTrack
 * whose sample rate sets the pitch; the low and high styles play the file through a SoundPool at
 * rate 0.5 or 1.2 instead. pitchRate is the shared state: every play and save method sets it, and
 * openStorePage stores it with the saved name, either as a sample rate or as the markers 10 and 20
 * for the SoundPool styles. Saving runs the dialog, then saveVoiceFile copies the file, then
 * openStorePage records it and opens StorePhoneData.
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
import android.os.Handler;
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

public class ChangeVoiceActivity extends Activity {

    /**
     * Sample rates in Hz that playWithPitch hands to AudioTrack; a higher rate plays the same
     * bytes faster and so sounds higher.
     */
    int twentyFivePitch=13999;
    ArrayList<String> test=new ArrayList<>();
    private boolean isAutoPlay=true;
    byte[] audioData;
    /**
     * Zero means no SoundPool stream id has been recorded; the low and high voices store theirs
     * once their sound has loaded.
     */
    private int soundStreamId=0;
    /**
     * The rate chosen by the last play or save method, 11025 until then; openStorePage stores
     * whatever it holds when a save succeeds.
     */
    int pitchRate=11025;

    int babyPitch=18500;
    boolean bStop=false;
    /**
     * Computed once, on the first playWithPitch call, and passed to every later track whatever its
     * sample rate.
     */
    private int minBufferSize;
    public AudioTrack audioTrack;
    /**
     * Built at field initialisation with this activity as its context, before onCreate runs; only
     * openStorePage uses it.
     */
    AppDatabaseHelper dataStore=new AppDatabaseHelper(this);
    /**
     * Set true by the dialog's save button and never cleared in this class.
     */
    boolean hasSaved=false;
    private SoundPool soundPool;
    /**
     * Single CallState instance from getInstance; openStorePage hands it each saved name and rate.
     */
    CallState voiceStore = CallState.getInstance();
    TextView babyLabel,tenYearLabel,sixteenYearLabel,twentyFiveYearLabel,thirtyFiveYearLabel,prankLabel,lowPitchLabel,highPitchLabel;
    ImageView babyButton,tenYearButton,sixteenYearButton,twentyFiveYearButton,thirtyFiveYearButton,prankButton,lowPitchButton,highPitchButton;
    /**
     * Hidden in onCreate, but its text still names the chosen voice and becomes the start of the
     * save dialog's default file name.
     */
    TextView statusText;
    ImageView backButton;
    /**
     * playState is 0 until playWithPitch has opened the recording and 1 after that; onBackPressed
     * checks it before stopping the track.
     */
    int altGirlPitch=12522,sixteenYearPitch=14499,tenYearPitch=15800,thirtyFivePitch=13155,prankPitch=7500,playState=0;
    /**
     * While true, playSoundPool loads the copy under AudioRecorder2 named by savedFileName instead
     * of the working recording.
     */
    private boolean isSavedFile = false;
    protected String savedFileName;
    Uri shareUri;

    /**
     * Opens a titleless, cancelable save dialog whose name field defaults to the status text, a
     * dash and the current time in the dd-MM-yyyy HH:mm:ss pattern, with the cursor placed at the
     * end. Callers set pitchRate and statusText first, because the default name comes from the
     * label and the stored rate comes from pitchRate.
     */
    private void showSaveDialog() {
        final Dialog dialog = new Dialog(ChangeVoiceActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_save_file);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView header = (TextView) dialog.findViewById(R.id.textView5);
        TextView save = (TextView) dialog.findViewById(R.id.textView1);
        TextView cancel = (TextView) dialog.findViewById(R.id.TextView01);
        final EditText etName = (EditText) dialog.findViewById(R.id.editText1);

        Typeface tf = Typeface.createFromAsset(getAssets(), "arial_round_style.otf");
        Typeface tf2 = Typeface.createFromAsset(getAssets(), "arial_round_style2.otf");

        header.setTypeface(tf);

        save.setTypeface(tf2);
        cancel.setTypeface(tf2);

        etName.setText(statusText.getText().toString() +"-"+ new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime()));
        if(etName.getText().length()>0)
            etName.setSelection(etName.getText().length());
        save.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v) {

                if(!hasSaved==true)
                {
                    hasSaved=true;
                }
                try
                {

                    // An empty name skips the copy and only shows a toast; in both cases the
                    // dialog is dismissed afterwards.
                    savedFileName=etName.getText().toString();

                    if(savedFileName.length()>0)
                    {
                        saveVoiceFile();


                    }
                    else
                    {
                        showToast("Sorry, File could not save, because you have not enter file name properly.");

                    }

                    dialog.dismiss();

                }
                catch(NumberFormatException e)
                {

                    // A NumberFormatException raised while saving is shown as a toast with its
                    // message, and the dialog still closes below.
                    Toast.makeText(getApplicationContext(),"Error :"+e.getMessage(),Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }

        });

        cancel.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }

        });



        dialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_voice_new_screen);
        // A VmPolicy built with no detect calls replaces the current VM policy, so no StrictMode
        // VM checks apply from here on.
        StrictMode.VmPolicy.Builder builder =
                new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
            }
        }, 5000);


        TextView title = (TextView) findViewById(R.id.textView1);
        statusText = (TextView) findViewById(R.id.textView2);

        statusText.setText("No Voice Type selected");
        statusText.setVisibility(View.GONE);

        babyLabel=(TextView) findViewById(R.id.textView3);
        tenYearLabel=(TextView) findViewById(R.id.TextView01);
        sixteenYearLabel=(TextView) findViewById(R.id.TextView02);
        twentyFiveYearLabel=(TextView) findViewById(R.id.TextView03);
        thirtyFiveYearLabel=(TextView) findViewById(R.id.TextView04);
        prankLabel=(TextView) findViewById(R.id.TextView05);
        lowPitchLabel=(TextView) findViewById(R.id.TextView06);
        highPitchLabel=(TextView) findViewById(R.id.TextView08);


        babyButton=(ImageView) findViewById(R.id.ImageView03);
        tenYearButton=(ImageView) findViewById(R.id.ImageView06);
        sixteenYearButton=(ImageView) findViewById(R.id.ImageView09);
        twentyFiveYearButton=(ImageView) findViewById(R.id.ImageView12);
        thirtyFiveYearButton=(ImageView) findViewById(R.id.ImageView13);
        prankButton=(ImageView) findViewById(R.id.ImageView16);
        lowPitchButton=(ImageView) findViewById(R.id.ImageView19);
        highPitchButton=(ImageView) findViewById(R.id.ImageView25);


        backButton=(ImageView) findViewById(R.id.back11);
        // The back image goes through onBackPressed below, which stops playback and opens the
        // saved voice list rather than only finishing.
        backButton.setOnClickListener(new OnClickListener(){public void onClick(View v) {onBackPressed();}});

    }



    public void Share_Voice(View v) {
        shareVoice();
    }

    /**
     * Shares the working recording, never a saved copy, with a Play Store link to this package as
     * the text. From Android 6.0 the stream URI comes from FileProvider under the package name
     * plus ".provider"; getUriForFile throws unless a provider with that authority can serve the
     * file. Older versions get a plain file URI.
     */
    private void shareVoice() {
        String extStorageDirectory = Environment.getExternalStorageDirectory()
                .getPath();
        File recordingFile = new File(extStorageDirectory+"/AudioRecorder/myvoice.mp3");
        File file = new File( recordingFile.getAbsolutePath());
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("audio/mp3*");
        share.putExtra(android.content.Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="
                + getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            shareUri = FileProvider.getUriForFile(this,
                    getPackageName() +".provider",
                    file);
        } else {
            shareUri = Uri.fromFile(file);
        }

        share.putExtra(Intent.EXTRA_STREAM,
                shareUri);
        startActivity(Intent.createChooser(share, "Share Audio using"));
    }




    /**
     * Copies the working recording to AudioRecorder2/<savedFileName>.mp3, then records it. From
     * here on, isSavedFile makes SoundPool playback use that copy. A failed copy only shows a toast.
     */
    public void saveVoiceFile(){
        isSavedFile=true;
        String extStorageDirectory = Environment.getExternalStorageDirectory()
                .getPath();
        File recordingFile = new File(extStorageDirectory+"/AudioRecorder/myvoice.mp3");

        // The destination name is the dialog text with ".mp3" appended, so a name of "demo"
        // becomes AudioRecorder2/demo.mp3.
        File destFile=new File(Environment.getExternalStorageDirectory().getPath()+"/AudioRecorder2/"+savedFileName+".mp3");
        // On success openStorePage records savedFileName together with the pitchRate that the save
        // method set.
        if (FileUtils.copyFile(recordingFile, destFile))
            openStorePage();
        else {
            isSavedFile=false;
            showToast("Sorry, File could not save.");
        }

    }





    /**
     * Stops any current playback, then replays the recording at the given rate. The file is read
     * into audioData only on the first call, as playState goes from 0 to 1. Later calls reuse
     * those bytes and the buffer size computed for 8000 Hz. A missing file leaves playState at 0.
     */
    public void playWithPitch(int pitchrate)
    {
        // The SoundPool stream is paused and the old track is stopped and released first, so only
        // one voice is heard; while soundStreamId is still 0 there is no stream to pause.
        if(soundPool!=null)
            soundPool.pause(soundStreamId);
        if(audioTrack!=null) {
            audioTrack.stop();
            audioTrack.release();
        }
        // Set before the file is loaded, so a later save stores this rate even if loading fails
        // and the method returns early.
        pitchRate=pitchrate;
        if(playState==0) {

            playState++;
            minBufferSize = AudioTrack.getMinBufferSize(8000,AudioFormat.CHANNEL_CONFIGURATION_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);

            DataInputStream dis = null;
            final String FILE_TO_PLAY=Environment.getExternalStorageDirectory()
                    .getPath()+"/AudioRecorder/myvoice.mp3";
            final File file =new File(FILE_TO_PLAY);
            try {
                // Here 8000 is the size in bytes of the stream's buffer, not a sample rate.
                dis = new DataInputStream(
                        new BufferedInputStream(new FileInputStream(file), 8000));
            } catch (FileNotFoundException fe) {
                showToast("fILE NOT FOUND:" + fe.getMessage());
                playState = 0;
                return;
            }
            // Sized to the file's length and filled one readByte call at a time until available()
            // reports nothing left, so a 64000-byte file takes 64000 reads.
            audioData = new byte[(int) file.length()];//preparing space for storage
            int i = 0;

            while (true) {
                // a failing availability check still attempts a read
                boolean hasMore;
                try {
                    hasMore = dis.available() > 0;
                } catch (IOException e) {
                    e.printStackTrace();
                    hasMore = true;
                }
                if (!hasMore) {
                    try {
                        dis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                try {
                    audioData[i] = dis.readByte();
                    i++;
                } catch (IOException e) {
                    showToast("I/O Exception:" + e.getMessage());
                }
            }

        }

        // A new track is created for every call, the old one is released, and only the sample rate
        // differs between voices.
        // The same bytes at 15800 Hz finish in 13155/15800 of the time they take at 13155 Hz,
        // about 0.83.
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, pitchrate, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                AudioFormat.ENCODING_PCM_16BIT, minBufferSize , AudioTrack.MODE_STREAM);

        // In stream mode the track plays data as it arrives, so it is started before
        // playAudioBytes queues the bytes. At 16-bit mono a track consumes two bytes per sample: a
        // 74000-byte recording lasts 74000 / 37000 = 2 s at babyPitch 18500 and about 74000 /
        // 15000 ≈ 4.9 s at prankPitch 7500.
        audioTrack.play();
        playAudioBytes(audioData);

    }

    // Resets every voice button and marks the selected type as playing
    public void highlightVoiceButton(String type){
        babyButton.setImageResource(R.drawable.play_button);
        tenYearButton.setImageResource(R.drawable.play_button);
        sixteenYearButton.setImageResource(R.drawable.play_button);
        twentyFiveYearButton.setImageResource(R.drawable.play_button);
        thirtyFiveYearButton.setImageResource(R.drawable.play_button);
        prankButton.setImageResource(R.drawable.play_button);
        lowPitchButton.setImageResource(R.drawable.play_button);
        highPitchButton.setImageResource(R.drawable.play_button);

        babyLabel.setTextColor(Color.WHITE);
        tenYearLabel.setTextColor(Color.WHITE);
        sixteenYearLabel.setTextColor(Color.WHITE);
        twentyFiveYearLabel.setTextColor(Color.WHITE);
        thirtyFiveYearLabel.setTextColor(Color.WHITE);
        prankLabel.setTextColor(Color.WHITE);
        lowPitchLabel.setTextColor(Color.WHITE);
        highPitchLabel.setTextColor(Color.WHITE);

        // type1 to type8 stand for baby, 10, 16, 25 and 35 years, prank, low and high, in that
        // order, as the play methods pass them; an unknown type leaves every button showing play.
        switch(type){
            case "type1":
                babyButton.setImageResource(R.drawable.stop_button);
                babyLabel.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "type2" :
                tenYearButton.setImageResource(R.drawable.stop_button);
                tenYearLabel.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "type3":
                sixteenYearButton.setImageResource(R.drawable.stop_button);
                sixteenYearLabel.setTextColor(Color.parseColor("#FFFFFF"));

                break;
            case "type4":
                twentyFiveYearButton.setImageResource(R.drawable.stop_button);
                twentyFiveYearLabel.setTextColor(Color.parseColor("#FFFFFF"));

                break;
            case "type5":
                thirtyFiveYearButton.setImageResource(R.drawable.stop_button);
                thirtyFiveYearLabel.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "type6":
                prankButton.setImageResource(R.drawable.stop_button);
                prankLabel.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "type7":
                lowPitchButton.setImageResource(R.drawable.stop_button);
                lowPitchLabel.setTextColor(Color.parseColor("#FFFFFF"));

                break;
            case "type8":
                highPitchButton.setImageResource(R.drawable.stop_button);
                highPitchLabel.setTextColor(Color.parseColor("#FFFFFF"));

                break;
        }

    }


    /**
     * The whole array goes to the track in one write on a background thread, since a streaming
     * write blocks until the data is queued. The write goes to the track that audioTrack holds
     * when the task is created.
     */
    public void playAudioBytes(final byte[] array) {
        final AudioTrack track = audioTrack;
        AsyncTask<Void, Void, String> writeAudioChunkAsync = new AsyncTask<Void, Void, String>() {
            public String writeAudioChunk(Void... params) {
                track.write(array, 0, array.length);
                return null;
            }

            protected void onChunkWritten(String result) {
            }

            @Override
            protected String doInBackground(Void... params) {
                return writeAudioChunk(params);
            }

            @Override
            protected void onPostExecute(String result) {
                onChunkWritten(result);
            }
        };
        // execute() runs the task on AsyncTask's shared serial executor, so the write from each
        // call queues behind any earlier write still in progress.
        writeAudioChunkAsync.execute();
    }


    /**
     * Stores savedFileName with pitchRate as text, so a save after save_baby stores "18500" and
     * one after save_low_pitch stores "10". It then passes the same pair to the CallState instance
     * and opens StorePhoneData with Id "storedata". This activity is not finished, so it stays
     * beneath that screen.
     */
    public void openStorePage() {

        dataStore.insertFile(savedFileName, pitchRate+"");
        voiceStore.setLabelAndCount(savedFileName,pitchRate);
        Intent intent = new Intent(getBaseContext(),  StorePhoneData.class);
        Bundle b = new Bundle();
        b.putString("Id","storedata");
        intent.putExtras(b);
        startActivity(intent);
    }



    /**
     * Builds a fresh single-stream SoundPool on each call and releases the old one. Low plays at
     * rate 0.5, the slowest SoundPool accepts, and high at 1.2; a sound id of 0 means the load
     * failed. Loading is asynchronous, so the sound plays once it has loaded.
     */
    public void playSoundPool(String pitchType){

        // The track is only stopped here, not released; a later playWithPitch or onDestroy still
        // releases it.
        if(audioTrack!=null) {
            audioTrack.stop();
        }
        if(soundPool!=null)
            soundPool.release();
        soundPool=new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // Any type other than "low", ignoring case, plays at 1.2.
        final float rate = pitchType.equalsIgnoreCase("low") ? .5f : 1.2f;
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                // The load status is not checked; the stream id from play is kept so that go_back
                // and onBackPressed can stop that stream.
                soundStreamId=pool.play(sampleId, 1.0f, 1.0f, 0, 0, rate);
            }
        });

        String FILE_TO_PLAY=Environment.getExternalStorageDirectory()
                .getPath()+"/AudioRecorder/myvoice.mp3";
        // After a successful save, the saved copy is the file that plays here.
        if(isSavedFile)
             FILE_TO_PLAY=Environment.getExternalStorageDirectory()
                    .getPath()+"/AudioRecorder2/"+savedFileName+".mp3";
        int soundId = soundPool.load(FILE_TO_PLAY,0);
        // The markers 10 and 20 are stored in pitchRate in place of a sample rate, and they match
        // what save_low_pitch and save_high_pitch set; if the load fails, pitchRate keeps its
        // previous value.
        if(pitchType.equalsIgnoreCase("low")) {
            if (soundId != 0) {
                pitchRate = 10;
            }
            else {
                showToast("Please Try Again.");
            }
        }
        else{
            if (soundId != 0) {
                pitchRate = 20;
            }
            else {
                showToast("Please Try Again.");
            }
        }

    }




    @Override
    protected void onDestroy() {
        // Releases both players so their native resources are freed when the screen is destroyed.
        super.onDestroy();
        if (audioTrack != null)
            audioTrack.release();
        if (soundPool != null)
            soundPool.release();
    }

    public void showToast(String text) {
        Toast.makeText(getApplicationContext(),
                text,
                Toast.LENGTH_LONG).show();
    }




    /**
     * Stops the track, and the SoundPool stream only when a track also exists; any exception is
     * ignored, so finish always runs.
     */
    public void go_back(View vw)
    {
        try {
            if (audioTrack != null) {
                audioTrack.stop();
                if (soundStreamId != 0)
                    soundPool.stop(soundStreamId);
            }
        }catch(Exception e){

        }
        finish();


    }

    /**
     * Replaces the default back behaviour: it stops whatever is playing, opens StorePhoneData with
     * Id "savedvoicelist", then finishes. Exceptions from stopping are ignored, so the navigation
     * always happens.
     */
    @Override
    public void onBackPressed() {
        try {
            if (playState > 0) {
                audioTrack.stop();
                if (soundStreamId != 0)
                    soundPool.stop(soundStreamId);
            }
            if (audioTrack != null) {
                audioTrack.stop();
            }
            if (soundPool != null) {
                soundPool.stop(soundStreamId);
            }
        }catch(Exception e){

        }
        Intent intent = new Intent(getBaseContext(),  StorePhoneData.class);
        Bundle b = new Bundle();
        b.putString("Id","savedvoicelist");
        intent.putExtras(b);
        startActivity(intent);
        finish();
    }

    /**
     * Each play method picks the engine and rate, updates the hidden status label, then highlights
     * its own button using the type numbers that highlightVoiceButton expects.
     */
    public void play_10_year(View v){
        playWithPitch(tenYearPitch);
        statusText.setText("10 Years Girl Voice");
        highlightVoiceButton("type2");
    }


    public void play_16_year(View v){

        playWithPitch(sixteenYearPitch);
        statusText.setText("16 Years Girl Voice");
        highlightVoiceButton("type3");
    }

    public void play_25_year(View v){
        playWithPitch(twentyFivePitch);
        statusText.setText("25 Years Girl Voice");
        highlightVoiceButton("type4");
    }

    public void play_35_year(View v){
        playWithPitch(thirtyFivePitch);
        statusText.setText("35 Years Girl Voice");
        highlightVoiceButton("type5");
    }

    public void play_baby(View v){
        playWithPitch(babyPitch);
        statusText.setText("Baby Voice");
        highlightVoiceButton("type1");
    }
    public void play_high_pitch(View v){
        playSoundPool("high");
        statusText.setText("High-Pitch Girl Voice");
        highlightVoiceButton("type8");
    }

    public void play_low_pitch(View v){
        playSoundPool("low");
        statusText.setText("Low-Pitch Girl Voice");
        highlightVoiceButton("type7");
    }

    public void play_prank(View v){
        playWithPitch(prankPitch);
        statusText.setText("Prank Voice");
        highlightVoiceButton("type6");
    }


    /**
     * The save methods only set pitchRate and a label before opening the dialog, so the stored
     * rate belongs to the chosen voice even if that voice was never played. These labels, not the
     * play labels, start the default file name.
     */
    public void save_10_year(View v){
        pitchRate=tenYearPitch;
        statusText.setText("10 Years Girl Voice ");
        showSaveDialog();
    }


    public void save_16_year(View v){
        pitchRate=sixteenYearPitch;
        statusText.setText("18 Years Girl Voice");
        showSaveDialog();

    }

    public void save_25_year(View v){
        pitchRate=twentyFivePitch;
        statusText.setText("Beautiful Girl Voice");
        showSaveDialog();

    }

    public void save_35_year(View v){
        pitchRate=thirtyFivePitch;
        statusText.setText("Lady Voice");
        showSaveDialog();
    }

    public void save_baby(View v){
        pitchRate=babyPitch;
        statusText.setText("Little Baby Girl");
        showSaveDialog();
    }
    /**
     * 20 and 10 are the same markers that playSoundPool sets for the high and low voices.
     */
    public void save_high_pitch(View v){
        pitchRate=20;
        statusText.setText("Robot Girl Voice");
        showSaveDialog();
    }

    public void save_low_pitch(View v){
        pitchRate=10;
        statusText.setText("Old Lady Voice");
        showSaveDialog();
    }

    /**
     * The label is set before pitchRate here; the order has no effect, since neither is read until
     * the dialog's save button is tapped.
     */
    public void save_prank(View v){
        statusText.setText("Alien Prank Voice");
        pitchRate=prankPitch;
        showSaveDialog();
    }


}
