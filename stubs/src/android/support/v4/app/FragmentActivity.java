// Stand-in for the Android support library's FragmentActivity, built on the platform's Activity and FragmentManager.
package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentManager;

public class FragmentActivity extends Activity {

    /**
     * Returns the platform FragmentManager, not the support one.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
