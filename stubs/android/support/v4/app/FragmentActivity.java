/*
 * Stand-in for the Android support library (android.support.v4.app.FragmentActivity), not the real library: SmartRefreshLayout's
 * ClassicsHeader 2.1.0 asks whether its context is one; this class hands the work to its AndroidX successor.
 */
package android.support.v4.app;

public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
}
