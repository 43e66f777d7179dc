/*
 * Serializable, mutable settings for a network-error page; every field has a default and the page
 * starts disabled.
 */
package unnamed

import com.welveno.ad.rewardvideo.toColor
import com.welveno.tools.R
import java.io.Serializable

class NetErrorPageConfig : Serializable {
    var enabled = false

    var dateFormat = "M月d日"
    var networkIconResId = R.drawable.v
    /**
     * Hex strings pass through toColor when each instance is created.
     */
    var networkColor = "#D60E0E".toColor()
    var trafficIconResId = R.drawable.w
    var trafficColor = "#00A0B2".toColor()
    var networkErrorTitle = "联网异常"
    var trafficTitle = "流量换算"
    var commonQuestionsTitle = "常见问题"
    var layoutResId = R.layout.D0

    var style = 1
}
