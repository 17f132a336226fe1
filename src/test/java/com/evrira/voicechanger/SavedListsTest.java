/*
 * Tests the saved-voice list backed by database rows and the saved-files screen backed by the
 * AudioRecorder2 folder. The list test covers row pruning, playback through AudioTrack and
 * SoundPool, deleting through a confirmed dialog, sharing and going back. The files test covers
 * which files are listed, MediaPlayer playback, and sharing and deleting from a popup. Both check
 * a share by taking the chooser intent with nextStarted and reading the ACTION_SEND intent it
 * wraps.
 */
package com.evrira.voicechanger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;

/** The database-backed saved list and the folder-backed saved files screen. */
public class SavedListsTest extends AppTestSupport {
    static final byte[] VOICE = {1, 2, 3, 4, 5, 6};

    @Test
    public void savedListPlaysAtTheStoredRateAndDeletes() throws Exception {
        File kept = write("AudioRecorder2/kept.mp3", VOICE);
        write("AudioRecorder2/low.mp3", VOICE);
        store.insertFile("kept", "16000");
        store.insertFile("gone", "12000");
        // "gone" has no file in AudioRecorder2, so opening the list drops its row and leaves kept
        // and low, as the next assertions show.
        store.insertFile("low", "10");
        SavedVoiceList activity = start(SavedVoiceList.class);
        ListView list = activity.findViewById(R.id.listView1);
        assertEquals(Arrays.asList("kept", "low"), store.getFileNames());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.playicon).getVisibility());

        // Tapping a row's name plays the file through AudioTrack at the rate stored with it, here
        // 16000 for all 6 bytes.
        row(list, 0).findViewById(R.id.TextView01).performClick();
        await(() -> !trackWrites.isEmpty());
        assertArrayEquals(new int[] {16000, VOICE.length}, trackWrites.get(0));
        // This control goes through SoundPool, which plays only after the load has been reported
        // done.
        row(list, 1).findViewById(R.id.ImageView01).performClick();
        String low = storage("AudioRecorder2/low.mp3").getPath();
        assertFalse(shadowOf(activity.soundPool).wasPathPlayed(low));
        shadowOf(activity.soundPool).notifyPathLoaded(low, true);
        assertTrue(shadowOf(activity.soundPool).wasPathPlayed(low));

        row(list, 0).findViewById(R.id.imageView1).performClick();
        // In the row's dialog, textView1 asks for a delete, and the positive button of the alert
        // confirms it; the file and the row are then gone.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView1).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(kept.exists());
        assertEquals(Arrays.asList("low"), store.getFileNames());
        assertEquals(1, list.getAdapter().getCount());

        row(list, 0).findViewById(R.id.imageView1).performClick();
        // TextView01 in the same dialog shares the remaining file.
        ShadowDialog.getLatestDialog().findViewById(R.id.TextView01).performClick();
        assertSharedFile("AudioRecorder2/low.mp3");

        activity.findViewById(R.id.back3).performClick();
        assertEquals(FirstScreenActivity_2.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void savedFilesScreenListsPlaysSharesAndDeletes() throws Exception {
        File one = write("AudioRecorder2/one.mp3", VOICE);
        write("AudioRecorder2/note.txt", VOICE);
        // Only one.mp3 is listed: note.txt has another extension, and a.MP3 shows that the match
        // on ".mp3" is case-sensitive.
        write("AudioRecorder2/a.MP3", VOICE);
        SavedVoiceListUpdated activity = start(SavedVoiceListUpdated.class);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals(View.GONE, row.findViewById(R.id.rel88).getVisibility());

        row.findViewById(R.id.playicon).performClick();
        assertEquals(Arrays.asList(DataSource.toDataSource(app, Uri.fromFile(one))), mediaPlayed);

        // The popup's first item shares the file and its second deletes it; their listener is
        // called directly.
        row.findViewById(R.id.more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(0));
        assertSharedFile("AudioRecorder2/one.mp3");

        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(1));
        assertFalse(one.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    void assertSharedFile(String path) {
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus ".provider".
        assertEquals("com.evrira.voicechanger.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(path));
    }

    /**
     * Builds a new row view for the position each time, with no view to reuse, so clicks run that
     * position's bound listeners.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
