/*
 * Forwards the map unchanged to getTrafficSignList, returning a nullable list of TrafficSignResult
 * entries.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.repository.bean.TrafficSignResult
import java.util.HashMap

suspend fun getTrafficSignList(map: HashMap<String, Any>): BaseResponse<List<TrafficSignResult>?>
= ServiceLocator.get().getTrafficSignList(map)
