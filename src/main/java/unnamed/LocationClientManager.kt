package unnamed

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener

/**
 * Owns the one location client: created on initialize, then given its listener and started.
 */
class LocationClientManager {

    private var client: AMapLocationClient? = null

    fun initialize(context: Context) {
        if (client == null) client = AMapLocationClient(context.applicationContext)
    }

    fun setLocationListener(listener: AMapLocationListener) {
        client?.setLocationListener(listener)
    }

    fun startLocation() {
        client?.startLocation()
    }
}
