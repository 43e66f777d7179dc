/*
 * Starts location updates through one lazily created LocationClientManager that every call reuses.
 */
package unnamed

import android.content.Context
import com.amap.api.location.AMapLocationListener

object LocationHelper {

    private val lazyHelper: LocationClientManager by lazy {
        LocationClientManager()
    }

    fun startLocation(appContext: Context, locationListener: AMapLocationListener) {
        // Initializes with the context, then attaches the listener, before starting.
        lazyHelper.initialize(appContext)
        lazyHelper.setLocationListener(locationListener)
        lazyHelper.startLocation()
    }
}
