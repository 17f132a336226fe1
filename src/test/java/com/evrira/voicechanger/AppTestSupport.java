/*
 * Gives each Robolectric screen test a fresh application and store, helpers to start screens and
 * write files, and a record of audio output. Before each test it clears FileProvider's cached
 * roots and the stopped-stream list. It also registers an AudioTrack listener, which tearDownApp
 * removes, and a MediaPlayer info provider that logs every data source. Tests start a screen,
 * click views, then use idle or await so posted and background work has run before they assert.
 */
package com.evrira.voicechanger;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import unnamed.AppDatabaseHelper;

/** Shared set-up for the screen tests: the app, its store, files, audio capture and screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestSupport.ShadowPool.class)
public abstract class AppTestSupport {
    Application app;
    AppDatabaseHelper store;
    /** Sample rate and length of every AudioTrack write, in order. */
    final List<int[]> trackWrites = new ArrayList<>();
    final List<DataSource> mediaPlayed = new ArrayList<>();
    /**
     * Each write becomes a pair of sample rate and byte count, which lets tests check the rate a
     * voice was played at.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener listener =
            (track, data, format) -> trackWrites.add(new int[] {track.getSampleRate(), data.length});

    @Before
    public void setUpApp() throws Exception {
        // FileProvider caches its roots across tests, while each test has its own external storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        store = new AppDatabaseHelper(app);
        ShadowAudioTrack.addAudioDataListener(listener);
        ShadowPool.stopped.clear();
        // Every MediaPlayer data source is logged, and each is given a duration of 100 ms with no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            mediaPlayed.add(ds);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    @After
    public void tearDownApp() {
        // The listener list is static, so without removal, listeners from earlier tests would keep
        // adding to their own lists.
        ShadowAudioTrack.removeAudioDataListener(listener);
    }

    <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup drives the activity to resumed and visible; the idle then runs work it posted on
        // the main looper.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(app, cls));
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent nextStarted() {
        // Takes the next started intent off the queue, so each intent is seen once; it returns
        // null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    static File storage(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    static File write(String path, byte[] data) throws IOException {
        File file = storage(path);
        // Makes the folders, such as AudioRecorder2, so tests can place files before a screen
        // lists or plays them.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    static int resId(Drawable drawable) {
        // Gives the resource id a drawable was loaded from, so tests can compare icons by id.
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** Robolectric's SoundPool, which also keeps the last pool that loaded and each stopped stream. */
    @Implements(SoundPool.class)
    public static class ShadowPool extends ShadowSoundPool {
        /**
         * Static, and replaced by every load, so tests reach the pool a screen created without
         * holding the screen.
         */
        static ShadowPool latest;
        static final List<Integer> stopped = new ArrayList<>();

        /**
         * Records this pool as the latest, then loads as usual.
         */
        @Implementation
        protected int load(String path, int priority) {
            latest = this;
            return super.load(path, priority);
        }

        /**
         * Only records the stream id; the default stop behaviour is not run.
         */
        @Implementation
        protected void stop(int streamId) {
            stopped.add(streamId);
        }
    }

    /** Waits for work done on a background thread, such as an AudioTrack write. */
    void await(Callable<Boolean> condition) throws Exception {
        // Polls up to 200 times, idling the main looper and sleeping 10 ms between checks, about
        // two seconds in all, then fails with "timed out".
        for (int i = 0; i < 200 && !condition.call(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
    }
}
