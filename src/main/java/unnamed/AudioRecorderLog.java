/*
 * Logs messages at info level under the tag "AudioRecorder".
 */
package unnamed;

import android.util.Log;

public class AudioRecorderLog {
	public static int logInfo(String message) {
		return Log.i("AudioRecorder", message);
	}
}
