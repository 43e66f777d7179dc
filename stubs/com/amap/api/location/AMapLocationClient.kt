// Stand-in for the AMap location SDK (com.amap.api.location), not the real library: only the
// members this app calls. It asks no AMap service; it reports the device's last known location.
package com.amap.api.location

import android.content.Context
import android.location.Location
import android.location.LocationManager

/**
 * A location result: the position, or [errorCode] other than 0 when there is none.
 */
class AMapLocation(location: Location?, val errorCode: Int) : Location(location ?: Location("")) {

    companion object {
        /** No position is known, or the app may not ask for it. */
        const val ERROR_CODE_FAILURE_LOCATION = 12
    }
}

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation?)
}

class AMapLocationClient(private val context: Context) {

    private var listener: AMapLocationListener? = null

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    /**
     * Reports the newest last known location of the device's providers to the listener, or a
     * failure when there is none or the location permission is missing.
     */
    fun startLocation() {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val last = try {
            manager?.getProviders(true)?.mapNotNull { manager.getLastKnownLocation(it) }?.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
        listener?.onLocationChanged(
            if (last != null) AMapLocation(last, 0) else AMapLocation(null, AMapLocation.ERROR_CODE_FAILURE_LOCATION)
        )
    }
}
