/*
 * Returns a list of VipComboModel from getVipConfig, passing params through unchanged;
 * coroutine-only.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.repository.bean.VipComboModel

suspend fun vipList(params: HashMap<String, Any>): BaseResponse<List<VipComboModel>> =
    getDrivingTestApi().getVipConfig(params)
