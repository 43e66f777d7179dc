/*
 * Calls loginRegisterTourist with params unchanged and returns LoginInfoModel wrapped in
 * BaseResponse; callable only from coroutines.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.repository.bean.LoginInfoModel

suspend fun touristRegister(params: HashMap<String, Any>): BaseResponse<LoginInfoModel> =
    getDrivingTestApi().loginRegisterTourist(params)
