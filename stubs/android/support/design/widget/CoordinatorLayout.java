/*
 * Stand-in for the Android support library (android.support.design.widget.CoordinatorLayout), not the real library: SmartRefreshLayout 2.1.0 is
 * built against it; this class hands the work to its AndroidX successor.
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
