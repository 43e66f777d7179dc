package com.welveno.drivingtest.util

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Sends requests to the WeChat app through the WeChat SDK. The answers come back to
 * WXEntryActivity (login) and WXPayEntryActivity (pay), which post them as events.
 */
class WXWrapper(context: Context) {

    private val api: IWXAPI = WXAPIFactory.createWXAPI(context.applicationContext, APP_ID, true).apply {
        registerApp(APP_ID)
    }

    /**
     * Asks WeChat for a login code; [state] comes back with the answer.
     */
    fun authorize(state: String): Boolean {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = state
        return api.sendReq(req)
    }

    fun pay(req: PayReq): Boolean = send(req)

    fun send(req: BaseReq): Boolean = api.sendReq(req)

    companion object {
        const val APP_ID = "YOUR_WX_APP_ID"
    }
}
