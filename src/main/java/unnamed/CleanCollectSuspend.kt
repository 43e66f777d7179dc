/*
 * Passes the params map unchanged to cleanCollect and returns its untyped BaseResponse from a
 * coroutine.
 */
package unnamed

import com.welveno.base.net.BaseResponse

suspend fun cleanCollect(params: HashMap<String, Any>): BaseResponse<Any> =
    getDrivingTestApi().cleanCollect(params)
