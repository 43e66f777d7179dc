/*
 * Stand-in for the Android support library (android.support.v4.view.NestedScrollingChildHelper), not the real library: SmartRefreshLayout 2.1.0 is
 * built against it; this class hands the work to its AndroidX successor.
 */
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
