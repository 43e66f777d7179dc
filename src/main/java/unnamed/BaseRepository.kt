/*
 * Holds the server calls that several repositories share, such as AppRepository, which inherits
 * them. Each is a suspend function that wraps one request in safeCall and returns its NetResult,
 * so it must be called from a coroutine. Most pass the caller's params map on unchanged; getIds
 * builds its own map from four numbers, while getDrivingLicense and logoutUser send an empty one.
 */
package unnamed

import com.welveno.drivingtest.repository.bean.DriverCoachBean
import com.welveno.drivingtest.repository.bean.DriverSchoolClassBean
import com.welveno.drivingtest.repository.bean.DriverSchoolDetailsBean
import com.welveno.drivingtest.repository.bean.DriverSchoolRoomBean
import com.welveno.drivingtest.repository.bean.DrivingLicenseBean
import com.welveno.drivingtest.repository.bean.IdsResult
import com.welveno.drivingtest.repository.bean.LoginInfoModel
import com.welveno.drivingtest.repository.bean.MemberInfo
import com.welveno.drivingtest.repository.bean.VipComboModel
import com.welveno.drivingtest.repository.bean.VipPayWechatBean
import com.welveno.drivingtest.repository.bean.VipPayZfbBean
import com.welveno.drivingtest.repository.bean.CenterInfoBean

/**
 * Repository base: every call goes to the server through the request functions and comes back
 * as a NetResult. The operations several repositories share are implemented here once.
 */
open class BaseRepository {

    /** 驾校教练 */
    suspend fun getCoachList(params: HashMap<String, Any>): NetResult<DriverCoachBean> =
        safeCall { coachList(params) }

    /** 驾校详情 */
    suspend fun getDriverSchoolInfo(params: HashMap<String, Any>): NetResult<DriverSchoolDetailsBean> =
        safeCall { driverSchoolInfo(params) }

    /** 驾校考场 */
    suspend fun getDriverSchoolRoomList(params: HashMap<String, Any>): NetResult<DriverSchoolRoomBean> =
        safeCall { driverSchoolRoomList(params) }

    /** 驾校班型 */
    suspend fun getSchoolClassTypeList(params: HashMap<String, Any>): NetResult<DriverSchoolClassBean> =
        safeCall { unnamed.getSchoolClassTypeList(params) }

    /** 考驾照分类 */
    suspend fun getDrivingLicense(): NetResult<List<DrivingLicenseBean>> =
        safeCall { getDrivingTestApi().getDrivingLicense(HashMap()) }

    /** 题目集的题目 id：type、sort、科目、车型 */
    suspend fun getIds(type: Int, sort: Int, subject: Int, categoryId: Int): NetResult<IdsResult> {
        // The map is filled here so callers pass plain numbers. For example, getIds(2, 0, 1, 1)
        // sends type=2, sort=0, subject=1 and categoryId=1.
        val params = HashMap<String, Any>()
        // Values stay Int, since the map holds Any and nothing is converted to strings here.
        params["type"] = type
        params["sort"] = sort
        params["subject"] = subject
        params["categoryId"] = categoryId
        // This goes to the driving-test API object directly, as getDrivingLicense, createAliOrder
        // and createWechatOrder also do, and not through a shared request function.
        return safeCall { getDrivingTestApi().getQuestionIds(params) }
    }

    /** 会员套餐 */
    suspend fun getVipList(params: HashMap<String, Any>): NetResult<List<VipComboModel>> =
        safeCall { vipList(params) }

    /** 我的会员信息 */
    suspend fun fetchVipInfo(params: HashMap<String, Any>): NetResult<List<MemberInfo>> =
        safeCall { vipInfo(params) }

    /** 支付宝下单 */
    suspend fun createAliOrder(params: HashMap<String, Any>): NetResult<VipPayZfbBean> =
        safeCall { getDrivingTestApi().buyVipAli(params) }

    /** 微信下单 */
    suspend fun createWechatOrder(params: HashMap<String, Any>): NetResult<VipPayWechatBean> =
        safeCall { getDrivingTestApi().buyVipWechat(params) }

    /** 发送短信验证码 */
    suspend fun sendMobileCode(params: HashMap<String, Any>): NetResult<CenterInfoBean> =
        safeCall { unnamed.sendMobileCode(params) }

    /** 退出登录：重新注册为游客，返回游客的登录信息 */
    suspend fun logoutUser(): NetResult<LoginInfoModel> =
        safeCall { touristRegister(HashMap()) }
}
