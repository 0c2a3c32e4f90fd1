// Stand-in for the Android support library's ContextCompat, calling the platform's Context directly.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    /**
     * Needs API 23 here; ContextCompat also works below that.
     */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
