/*
 * Suspends while passing the map to getVipStudyPlan, whose response holds one nullable
 * VipStudyPlanBean.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.repository.bean.VipStudyPlanBean
import java.util.HashMap

suspend fun getVipStudyPlan(map: HashMap<String, Any>): BaseResponse<VipStudyPlanBean?>
        = ServiceLocator.get().getVipStudyPlan(map)
