/*
 * Stand-in for the Android support library (android.support.v4.view.NestedScrollingParent), not the real library: SmartRefreshLayout 2.1.0 is
 * built against it; this class hands the work to its AndroidX successor.
 */
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
