/*
 * Suspends while forwarding the map to getSkillVideo, returning a nullable list of SkillVideoBean.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.repository.bean.SkillVideoBean
import java.util.HashMap

suspend fun getSkillVideo(map: HashMap<String, Any>): BaseResponse<List<SkillVideoBean>?>
= ServiceLocator.get().getSkillVideo(map)
