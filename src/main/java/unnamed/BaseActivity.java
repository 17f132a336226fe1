package unnamed;

import android.app.Activity;

/**
 * Base class of the app's activities that extend it; it adds nothing to Activity.
 */
public class BaseActivity extends Activity {
}
