/*
 * Forwards the map unchanged to doRegisterByMobile, returning a response whose LoginInfoModel may
 * be null.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.repository.bean.LoginInfoModel
import java.util.HashMap

suspend fun doRegisterByMobile(map: HashMap<String, Any>): BaseResponse<LoginInfoModel?> =
    ServiceLocator.get().doRegisterByMobile(map)
