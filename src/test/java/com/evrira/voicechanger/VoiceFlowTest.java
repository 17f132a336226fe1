/*
 * Tests the main voice path: the launch screen's gender switch, recording to
 * AudioRecorder/myvoice.mp3, playing and saving on the girl and male screens, sharing, and going
 * back. The recording test feeds a fake microphone, then checks the WAV bytes and which screen
 * opens for each gender. Both voice screens are checked for the error toast when no recording
 * exists, AudioTrack playback at a fixed rate, SoundPool playback at a set speed, and saving a
 * named copy to AudioRecorder2 with a stored value. saveAs covers naming and confirming a save for
 * both screens. Saves and back presses lead through StorePhoneData to the saved list.
 */
package com.evrira.voicechanger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

import unnamed.AdManager;

/** Launch screen, recording, the two voice screens and the way back to the saved list. */
public class VoiceFlowTest extends AppTestSupport {
    /**
     * Ten bytes, so a recorded file must be 54 bytes with a 44-byte header.
     */
    static final byte[] VOICE = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    @Test
    public void launchScreenTogglesGenderAndConfirmsExit() {
        FirstScreenActivity activity = start(FirstScreenActivity.class);
        // The launch screen loads the interstitial that other screens show.
        assertTrue(AdManager.interstitialAd.isAdLoaded());
        ImageView switchButton = activity.findViewById(R.id.imageView1);
        ImageView wave = activity.findViewById(R.id.waveImageView);
        // switch_icon_2 is shown at first; the first tap stores "female" and the second stores
        // "male", changing the icon, wave image and toast each time.
        assertEquals(R.drawable.switch_icon_2, resId(switchButton.getDrawable()));

        switchButton.performClick();
        assertEquals("female", store.getGender());
        assertEquals(R.drawable.switch_icon_1, resId(switchButton.getDrawable()));
        assertEquals(R.drawable.female_circular_colored_icon, resId(wave.getDrawable()));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Girl Voice Type selected"));
        switchButton.performClick();
        assertEquals("male", store.getGender());
        assertEquals(R.drawable.male_circule_colorer_icon, resId(wave.getDrawable()));
        assertEquals("You have selected to create Male voice tone", ShadowToast.getTextOfLatestToast());

        // Back opens an exit dialog; textView1 confirms and finishes the screen.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordingWritesTheVoiceAndOpensTheScreenOfTheStoredGender() throws Exception {
        // "Female" in mixed case checks that the gender match ignores case.
        String[][] cases = {{"Female", ChangeVoiceActivity.class.getName()},
                {"male", Change_To_MaleVoice_Activity.class.getName()}};
        for (String[] c : cases) {
            store.clearGender();
            store.insertGender(c[0]);
            start(FirstScreenActivity.class).findViewById(R.id.startTVV).performClick();
            Intent intent = nextStarted();
            assertEquals(StartRecordingActivity.class.getName(), intent.getComponent().getClassName());
            // The fake source gives VOICE on its first read and 0 after that, so exactly ten bytes
            // are recorded however often the worker reads.
            boolean[] fed = {false};
            ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
                @Override
                public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                    if (fed[0]) {
                        return 0;
                    }
                    System.arraycopy(VOICE, 0, data, offset, VOICE.length);
                    fed[0] = true;
                    return VOICE.length;
                }
            });
            // The source is cleared in finally, so later tests never read these bytes.
            try {
                View record = start(StartRecordingActivity.class, intent).findViewById(R.id.recordButton);
                record.performClick();
                // Stopping only after the first read ensures the data is in the buffer before the
                // file is written.
                await(() -> fed[0]);
                record.performClick();
            } finally {
                ShadowAudioRecord.clearSource();
            }
            byte[] file = Files.readAllBytes(storage("AudioRecorder/myvoice.mp3").toPath());
            assertEquals(44 + VOICE.length, file.length);
            ByteBuffer header = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
            assertEquals("RIFF", new String(file, 0, 4));
            // Offsets 24, 34 and 40 hold the sample rate, the bits per sample and the data size.
            assertEquals(11025, header.getInt(24));
            assertEquals(16, header.getShort(34));
            assertEquals(VOICE.length, header.getInt(40));
            assertArrayEquals(VOICE, Arrays.copyOfRange(file, 44, file.length));
            assertEquals(c[1], nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void girlVoicePlaysAtItsRateAndSavesANamedCopy() throws Exception {
        ChangeVoiceActivity activity = start(ChangeVoiceActivity.class);
        ImageView tenYear = activity.findViewById(R.id.ImageView06);
        tenYear.performClick();
        // Without a recording, playing shows a toast and plays nothing.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("fILE NOT FOUND"));
        write("AudioRecorder/myvoice.mp3", VOICE);
        tenYear.performClick();
        await(() -> !trackWrites.isEmpty());
        // The ten-year voice plays through AudioTrack at 15800, and its icon turns into stop while
        // playing.
        assertArrayEquals(new int[] {15800, VOICE.length}, trackWrites.get(0));
        assertEquals(R.drawable.stop_button, resId(tenYear.getDrawable()));

        saveAs(activity, R.id.TextView03, "mine");
        assertArrayEquals(VOICE, Files.readAllBytes(storage("AudioRecorder2/mine.mp3").toPath()));
        assertEquals("mine", last(store.getFileNames()));
        // The saved row stores "13999" for this voice, a value that differs from the 15800 it
        // plays at.
        assertEquals("13999", last(store.getFileValues()));
        Intent storeData = nextStarted();
        assertEquals("storedata", storeData.getStringExtra("Id"));
        // StorePhoneData opens the saved list and finishes right away.
        Activity storePage = start(StorePhoneData.class, storeData);
        assertEquals(SavedVoiceList.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(storePage.isFinishing());

        int rows = store.getFileNames().size();
        // An empty name saves nothing: no row, a toast and no next screen.
        saveAs(activity, R.id.TextView03, "");
        assertEquals(rows, store.getFileNames().size());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry, File could not save"));
        assertEquals(null, nextStarted());

        // With the recording gone, a save fails with a toast and adds no row.
        File voice = storage("AudioRecorder/myvoice.mp3");
        voice.delete();
        saveAs(activity, R.id.TextView03, "none");
        assertEquals("Sorry, File could not save.", ShadowToast.getTextOfLatestToast());
        assertEquals(rows, store.getFileNames().size());
        assertEquals(null, nextStarted());

        // This control plays through SoundPool at half speed once the load is reported done.
        activity.findViewById(R.id.ImageView19).performClick();
        assertFalse(ShadowPool.latest.wasPathPlayed(voice.getPath()));
        ShadowPool.latest.notifyPathLoaded(voice.getPath(), true);
        assertEquals(0.5f, ShadowPool.latest.getPathPlaybacks(voice.getPath()).get(0).rate, 0f);
        // Back stops SoundPool stream 1, the stream the shadow pool gave this playback.
        activity.findViewById(R.id.back11).performClick();
        assertTrue(ShadowPool.stopped.contains(1));
    }

    @Test
    public void maleVoicePlaysMarksItsOwnIconAndSaves() throws Exception {
        Change_To_MaleVoice_Activity activity = start(Change_To_MaleVoice_Activity.class);
        ImageView sixteenYear = activity.findViewById(R.id.ImageView09);
        sixteenYear.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("fILE NOT FOUND"));
        write("AudioRecorder/myvoice.mp3", VOICE);
        sixteenYear.performClick();
        await(() -> !trackWrites.isEmpty());
        // The sixteen-year voice plays at 14499 and marks only its own icon; ImageView03 keeps
        // play_button.
        assertArrayEquals(new int[] {14499, VOICE.length}, trackWrites.get(0));
        assertEquals(R.drawable.stop_button, resId(sixteenYear.getDrawable()));
        assertEquals(R.drawable.play_button, resId(((ImageView) activity.findViewById(R.id.ImageView03)).getDrawable()));

        // This control plays through SoundPool at rate 1.2 once loaded.
        activity.findViewById(R.id.ImageView25).performClick();
        String voice = storage("AudioRecorder/myvoice.mp3").getPath();
        assertFalse(ShadowPool.latest.wasPathPlayed(voice));
        ShadowPool.latest.notifyPathLoaded(voice, true);
        assertEquals(1.2f, ShadowPool.latest.getPathPlaybacks(voice).get(0).rate, 0f);

        // This save stores the value "10".
        saveAs(activity, R.id.TextView06, "low");
        assertArrayEquals(VOICE, Files.readAllBytes(storage("AudioRecorder2/low.mp3").toPath()));
        assertEquals("10", last(store.getFileValues()));
        assertEquals("storedata", nextStarted().getStringExtra("Id"));
    }

    @Test
    public void shareSendsTheRecordingThroughTheProvider() throws Exception {
        write("AudioRecorder/myvoice.mp3", VOICE);
        ChangeVoiceActivity activity = start(ChangeVoiceActivity.class);
        ViewGroup screen = (ViewGroup) activity.findViewById(R.id.textView2).getParent();
        // The share control is the last child of the layout that holds textView2.
        screen.getChildAt(screen.getChildCount() - 1).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.evrira.voicechanger.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("AudioRecorder/myvoice.mp3"));
    }

    @Test
    public void backOnAVoiceScreenLandsOnTheSavedList() {
        ChangeVoiceActivity activity = start(ChangeVoiceActivity.class);
        // Back finishes the screen and starts StorePhoneData with "savedvoicelist", which leads on
        // to the saved list.
        activity.findViewById(R.id.back11).performClick();
        assertTrue(activity.isFinishing());
        Intent storeData = nextStarted();
        assertEquals("savedvoicelist", storeData.getStringExtra("Id"));
        start(StorePhoneData.class, storeData);
        assertEquals(SavedVoiceList.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Taps the Save control in the row of the given label, types the name and confirms. */
    static void saveAs(Activity activity, int labelId, String name) {
        ((ViewGroup) activity.findViewById(labelId).getParent()).getChildAt(2).performClick();
        // The save dialog is the latest dialog: editText1 takes the name and textView1 confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.editText1)).setText(name);
        dialog.findViewById(R.id.textView1).performClick();
        // The dialog closes after confirming whether or not the save worked, as the empty-name and
        // missing-file cases show.
        assertFalse(dialog.isShowing());
    }

    /**
     * Fails with an index error on an empty list.
     */
    static String last(java.util.List<String> list) {
        return list.get(list.size() - 1);
    }
}
