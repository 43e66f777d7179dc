/*
 * Returns the DriverSchoolDetailsBean response from getDriverSchoolInfo, forwarding params as they
 * are; callable only inside a coroutine body.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.repository.bean.DriverSchoolDetailsBean

suspend fun driverSchoolInfo(params: HashMap<String, Any>): BaseResponse<DriverSchoolDetailsBean> =
    getDrivingTestApi().getDriverSchoolInfo(params)
