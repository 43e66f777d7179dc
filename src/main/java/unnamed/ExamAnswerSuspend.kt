/*
 * Passes params unchanged to submitAnswer and returns its untyped BaseResponse from a coroutine.
 */
package unnamed

import com.welveno.base.net.BaseResponse

suspend fun examAnswer(params: HashMap<String, Any>): BaseResponse<Any> =
    getDrivingTestApi().submitAnswer(params)
