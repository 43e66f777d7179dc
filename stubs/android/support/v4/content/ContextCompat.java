/*
 * Stand-in for the Android support library (android.support.v4.content.ContextCompat), not the real library: SmartRefreshLayout 2.1.0 is
 * built against it; this class hands the work to its AndroidX successor.
 */
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
