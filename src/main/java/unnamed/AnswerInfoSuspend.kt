/*
 * Returns the AnswerInfoBean response from getAnswerInfo, passing params through unchanged;
 * callable only from coroutines.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.repository.bean.AnswerInfoBean

suspend fun answerInfo(params: HashMap<String, Any>): BaseResponse<AnswerInfoBean> =
    getDrivingTestApi().getAnswerInfo(params)
