package com.welveno.android.extrainfo

import com.welveno.android.extrainfo.api.ExtraInfoResponse
import com.welveno.base.net.RetrofitFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ExtraInfoApi

/**
 * Loads an app's extra-info block from the server into [layout]. A failed request leaves the
 * layout hidden.
 */
class ExtraInfoLoader(private val layout: ExtraInfoLayout) {

    /**
     * Requests the block of [projectId]/[appClient] in [scope] and binds it; a tap on it calls
     * [onClick] with the reply.
     */
    fun load(
        scope: CoroutineScope,
        projectId: String,
        appClient: String,
        onClick: (ExtraInfoResponse) -> Unit
    ) {
        scope.launch {
            val info = try {
                val response = api.getAppExtraInfo(projectId, appClient)
                if (response.isSuccess()) response.data else null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            if (info != null) {
                layout.bind(info, onClick)
            }
        }
    }

    companion object {
        /** 附加信息接口的默认地址 */
        const val BASE_URL = "https://extrainfo.example/"

        private val api: ExtraInfoApi by lazy {
            RetrofitFactory.instance.create(BASE_URL, ExtraInfoApi::class.java)
        }
    }
}
