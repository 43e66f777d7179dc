/*
 * Calls doRegisterByWechat with params unchanged and returns LoginInfoModel wrapped in
 * BaseResponse; callable only from coroutines.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.repository.bean.LoginInfoModel

suspend fun wechatRegister(params: HashMap<String, Any>): BaseResponse<LoginInfoModel> =
    getDrivingTestApi().doRegisterByWechat(params)
