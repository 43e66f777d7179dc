/*
 * Returns the DriverSchoolRoomBean response from getDriverSchoolRoomList, handing the params map
 * through unchanged; callable only from coroutines.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.repository.bean.DriverSchoolRoomBean

suspend fun driverSchoolRoomList(params: HashMap<String, Any>): BaseResponse<DriverSchoolRoomBean> =
    getDrivingTestApi().getDriverSchoolRoomList(params)
