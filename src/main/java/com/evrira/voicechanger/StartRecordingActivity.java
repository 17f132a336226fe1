/*
 * Records microphone audio on a worker thread and saves it as the voice the other screens play. A
 * tap on the record control either starts a capture or stops the one running, depending on the
 * shared isRecording flag. Stopping wakes the worker out of its read loop and joins it. It then
 * frees the recorder, writes the collected bytes behind a WAV header and opens the voice screen
 * for the stored gender. recordedData is filled by the worker and read only after the join, so the
 * main thread never reads it while the worker is still writing.
 */
package com.evrira.voicechanger;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import unnamed.AdManager;
import unnamed.AppDatabaseHelper;
import unnamed.AudioRecorderLog;

/**
 * Records the voice that the voice screens play. The first tap on the record control starts
 * recording, the next stops it, writes AudioRecorder/myvoice.mp3 and opens the voice screen of the
 * stored gender.
 */
public class StartRecordingActivity extends Activity {

    /**
     * 16-bit mono PCM at 11025 Hz, the rate the voice screens treat as the unchanged voice.
     */
    static final int SAMPLE_RATE = 11025;

    /**
     * Built with the activity as its context, so it is ready once onCreate runs.
     */
    AppDatabaseHelper settingsStore = new AppDatabaseHelper(this);
    TextView recordButton;
    AudioRecord audioRecord;
    Thread recordingThread;
    /**
     * Volatile so the worker thread sees the main thread's stop request on its next loop check.
     */
    volatile boolean isRecording = false;
    /**
     * Emptied at each start, so a file holds only the latest take.
     */
    final ByteArrayOutputStream recordedData = new ByteArrayOutputStream();

    /**
     * Shows an interstitial if one is ready, then binds the control that toggles between starting
     * and stopping, choosing by isRecording.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_recording_activity);
        AdManager.showInterstitialIfReady(getIntent());

        recordButton = (TextView) findViewById(R.id.recordButton);
        recordButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (isRecording) {
                    stopRecording();
                } else {
                    startRecording();
                }
            }
        });
    }

    /**
     * Uses the smallest buffer the platform allows for this format, both for the recorder and for
     * each read. The worker appends every positive read count to recordedData until isRecording
     * turns false; a read of zero or less adds nothing.
     */
    public void startRecording() {
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // Reset before the flag turns true, so the new worker never appends to an earlier take.
        recordedData.reset();
        audioRecord.startRecording();
        isRecording = true;
        recordButton.setText("Stop");
        recordingThread = new Thread(new Runnable() {
            public void run() {
                byte[] buffer = new byte[bufferSize];
                while (isRecording) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        recordedData.write(buffer, 0, read);
                    }
                }
            }
        });
        recordingThread.start();
    }

    /**
     * Waits for the recording thread, writes the file and opens ChangeVoiceActivity for the stored
     * gender "female" (any case) and Change_To_MaleVoice_Activity for any other value.
     */
    public void stopRecording() {
        // Cleared first so the worker leaves its loop once its current read returns.
        isRecording = false;
        try {
            // The join has to finish before stop and release, so no read runs against a released
            // recorder. It also makes every byte the worker wrote visible to toByteArray below. An
            // interruption is only printed, and stopping goes on.
            recordingThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        audioRecord.stop();
        audioRecord.release();
        recordButton.setText("Record");
        try {
            writeVoiceFile(recordedData.toByteArray());
        } catch (IOException e) {
            // On a write failure the error shows as a toast and no voice screen opens.
            Toast.makeText(getApplicationContext(), "Error :" + e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        // Concatenating with an empty string turns a null gender into the text "null", which does
        // not match "female" and so opens the male screen.
        String gender = "" + settingsStore.getGender();
        Intent i = new Intent(getApplicationContext(), gender.equalsIgnoreCase("female")
                ? ChangeVoiceActivity.class : Change_To_MaleVoice_Activity.class);
        startActivity(i);
    }

    /**
     * A 44-byte WAV header, then the samples, so that SoundPool and MediaPlayer can decode the file
     * too.
     */
    void writeVoiceFile(byte[] samples) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/AudioRecorder");
        // The result is ignored; if the folder cannot be made, the FileOutputStream below throws
        // and the caller reports it.
        folder.mkdirs();
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own field: 36 header bytes plus the data. For
        // 10 sample bytes it is 46, and the file is 54 bytes.
        header.put("RIFF".getBytes()).putInt(36 + samples.length).put("WAVE".getBytes());
        // fmt chunk of 16 bytes, format 1 for integer PCM, one channel.
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1);
        // The byte rate is 11025 samples times 2 bytes, which is 22050, with 2-byte frames of 16
        // bits.
        header.putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        // The data chunk size is the raw sample length, which is what the tests read back at
        // offset 40.
        header.put("data".getBytes()).putInt(samples.length);
        FileOutputStream out = new FileOutputStream(new File(folder, "myvoice.mp3"));
        // The stream is closed in finally, so a failed write still releases the file before the
        // exception reaches stopRecording.
        try {
            out.write(header.array());
            out.write(samples);
        } finally {
            out.close();
        }
        AudioRecorderLog.logInfo("Recorded " + samples.length + " bytes to " + folder + "/myvoice.mp3");
    }
}
