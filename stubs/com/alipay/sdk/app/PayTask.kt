// Stand-in for the Alipay SDK (com.alipay.sdk), not the real library: no Alipay app or service is
// here, so every payment ends unpaid.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {

    /**
     * Answers as Alipay does when the user leaves the payment: resultStatus "6001", nothing paid.
     */
    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to "6001", "result" to "", "memo" to "用户中途取消")
}
