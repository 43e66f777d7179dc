/*
 * Passes params unchanged to getDriverLicenseType and returns the DriversBean response it yields;
 * callable only inside a coroutine.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.repository.bean.DriversBean

suspend fun driverLicenseType(params: HashMap<String, Any>): BaseResponse<DriversBean> =
    getDrivingTestApi().getDriverLicenseType(params)
