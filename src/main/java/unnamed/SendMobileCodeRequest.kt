/*
 * Forwards the map to sendMobileCode, whose response carries a nullable CenterInfoBean rather than
 * Any.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.repository.bean.CenterInfoBean
import java.util.HashMap

suspend fun sendMobileCode(map: HashMap<String, Any>): BaseResponse<CenterInfoBean?> =
    ServiceLocator.get().sendMobileCode(map)
