package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;

public class AudioPlayer {
    /**
     * Plays the file once. MediaPlayer.create returns null when the file cannot be decoded.
     */
    public static void play(Context context, File file) {
        MediaPlayer.create(context, Uri.fromFile(file)).start();
    }
}
