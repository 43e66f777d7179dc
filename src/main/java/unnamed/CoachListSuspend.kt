/*
 * Returns the DriverCoachBean response from getCoachList, handing params straight through;
 * callable only from coroutines.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.repository.bean.DriverCoachBean

suspend fun coachList(params: HashMap<String, Any>): BaseResponse<DriverCoachBean> =
    getDrivingTestApi().getCoachList(params)
