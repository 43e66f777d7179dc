/*
 * Passes params unchanged to unregister and returns its untyped BaseResponse from a coroutine.
 */
package unnamed

import com.welveno.base.net.BaseResponse

suspend fun unregister(params: HashMap<String, Any>): BaseResponse<Any> =
    getDrivingTestApi().unregister(params)
