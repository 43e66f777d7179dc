/*
 * Passes params unchanged to getExamination and returns its untyped BaseResponse from a coroutine.
 */
package unnamed

import com.welveno.base.net.BaseResponse

suspend fun examExamination(params: HashMap<String, Any>): BaseResponse<Any> =
    getDrivingTestApi().getExamination(params)
