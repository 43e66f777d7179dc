/*
 * Forwards the map unchanged to getTrafficSignCategory, returning a nullable list of
 * TrafficSignBean.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.repository.bean.TrafficSignBean
import java.util.HashMap

suspend fun getTrafficSignCategory(map: HashMap<String, Any>): BaseResponse<List<TrafficSignBean>?>
= ServiceLocator.get().getTrafficSignCategory(map)
