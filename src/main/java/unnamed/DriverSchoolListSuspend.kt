/*
 * Forwards params directly to getDriverSchoolList and returns DriverSchoolData wrapped in
 * BaseResponse; callable only from coroutines.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.repository.bean.DriverSchoolData

suspend fun driverSchoolList(params: HashMap<String, Any>): BaseResponse<DriverSchoolData> =
    getDrivingTestApi().getDriverSchoolList(params)
