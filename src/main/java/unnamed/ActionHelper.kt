package unnamed

import android.content.Intent
import com.welveno.base.config.AppInfo
import com.welveno.base.util.ToastUtil

/**
 * Sharing to WeChat: opens the WeChat app, where the user shares the saved image.
 */
object ActionHelper {

    private const val WECHAT_PACKAGE = "com.tencent.mm"

    /**
     * Opens WeChat, or says that it is not installed.
     */
    fun perform() {
        val context = AppInfo.context
        val intent = context.packageManager.getLaunchIntentForPackage(WECHAT_PACKAGE)
        if (intent == null) {
            ToastUtil.showShort("未安装微信")
            return
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
