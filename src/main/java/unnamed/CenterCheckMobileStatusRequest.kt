/*
 * Suspends while passing the map unchanged to checkMobileIsRegister on ServiceLocator.get(),
 * returning its RegisterBean response.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.repository.bean.RegisterBean
import java.util.HashMap

suspend fun doCenterCheckMobileStatus(map: HashMap<String, Any>): BaseResponse<RegisterBean?> =
    ServiceLocator.get().checkMobileIsRegister(map)
