package unnamed

import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * A site the speed test measures: its icon, title and host.
 */
data class SpeedTestSite(
    @DrawableRes val icon: Int,
    val title: String,
    val url: String
) : Serializable
