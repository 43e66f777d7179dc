/*
 * Returns a list of MemberInfo from getMyVipInfo, passing params through unchanged;
 * coroutine-only.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.repository.bean.MemberInfo

suspend fun vipInfo(params: HashMap<String, Any>): BaseResponse<List<MemberInfo>> =
    getDrivingTestApi().getMyVipInfo(params)
