package base;

import android.app.Activity;

/**
 * The splash screen's base: a plain activity.
 */
public class BaseActivity extends Activity {
}
