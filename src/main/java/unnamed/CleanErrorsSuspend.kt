/*
 * Passes the params map unchanged to cleanErrors and returns its untyped BaseResponse from a
 * coroutine.
 */
package unnamed

import com.welveno.base.net.BaseResponse

suspend fun cleanErrors(params: HashMap<String, Any>): BaseResponse<Any> =
    getDrivingTestApi().cleanErrors(params)
