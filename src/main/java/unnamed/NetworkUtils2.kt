/*
 * Checks connectivity through ConnectivityManager's active network. isNetworkAvailable repeats the
 * same check.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils2 {

    /**
     * Whether the device has a connected network.
     */
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // False when the service is missing or there is no active network.
        return manager?.activeNetworkInfo?.isConnected == true
    }

    fun isNetworkAvailable(context: Context): Boolean = isConnected(context)
}
