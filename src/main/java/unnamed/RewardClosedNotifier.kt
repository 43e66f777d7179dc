/*
 * Stand-in for the ad SDK glue, not the real library: no ad SDK is here, so there is nobody to
 * tell that a reward dialog closed.
 */
package unnamed

import kotlin.Unit

object RewardClosedNotifier {
    fun notifyClosed() {}
}
