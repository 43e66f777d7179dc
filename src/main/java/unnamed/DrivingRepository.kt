/*
 * Builds a fresh parameter map for each home-page request and runs the call through safeCall, so
 * every method returns a NetResult (Success, Failure or Error) instead of throwing. Only fetchIds
 * builds no map; it forwards its four arguments to the inherited getIds.
 */
package unnamed

import com.welveno.drivingtest.repository.bean.IdsResult
import com.welveno.drivingtest.repository.bean.SkillVideoBean
import com.welveno.drivingtest.repository.bean.TrafficSignBean
import com.welveno.drivingtest.repository.bean.TrafficSignResult
import com.welveno.drivingtest.repository.bean.VipStudyPlanBean

/** 首页内容：技巧视频、交通标志、会员题目和学习计划 */
class DrivingRepository : BaseRepository() {

    /** 某车型、科目的技巧视频 */
    suspend fun getSubjectVideoList(carId: Int, subject: Int): NetResult<List<SkillVideoBean>> {
        // The car model goes to the server under the key "categoryId", e.g. carId 2 and subject 1
        // send {categoryId=2, subject=1}.
        val params = HashMap<String, Any>()
        params["categoryId"] = carId
        params["subject"] = subject
        return safeCall { getSkillVideo(params) }
    }

    /** 交通标志分类 */
    suspend fun getTrafficSigns(): NetResult<List<TrafficSignBean>> =
        safeCall { getTrafficSignCategory(HashMap()) }

    /** 某分类下的交通标志 */
    suspend fun getTrafficSignResults(id: Int): NetResult<List<TrafficSignResult>> {
        // A category id of 5 sends {id=5}; the result lists that category's signs.
        val params = HashMap<String, Any>()
        params["id"] = id
        return safeCall { getTrafficSignList(params) }
    }

    /** 同 getIds */
    suspend fun fetchIds(type: Int, sort: Int, subject: Int, categoryId: Int): NetResult<IdsResult> =
        getIds(type, sort, subject, categoryId)

    /** 会员学习计划 */
    suspend fun fetchStudyPlan(subject: Int, categoryId: Int): NetResult<VipStudyPlanBean> {
        // Both keys are required together, e.g. subject 4 with categoryId 1 sends {subject=4,
        // categoryId=1}.
        val params = HashMap<String, Any>()
        params["subject"] = subject
        params["categoryId"] = categoryId
        return safeCall { getVipStudyPlan(params) }
    }
}
