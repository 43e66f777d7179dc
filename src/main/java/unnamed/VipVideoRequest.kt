/*
 * Forwards the map unchanged to getVipVideo and returns a nullable list of VipBean.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.repository.bean.VipBean
import java.util.HashMap

suspend fun getVipVideo(map: HashMap<String, Any>): BaseResponse<List<VipBean>?> =
    ServiceLocator.get().getVipVideo(map)
