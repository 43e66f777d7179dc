/*
 * Suspends while passing the map to getSchoolClassTypeList, returning a response with a nullable
 * DriverSchoolClassBean.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.repository.bean.DriverSchoolClassBean
import java.util.HashMap

suspend fun getSchoolClassTypeList(map: HashMap<String, Any>): BaseResponse<DriverSchoolClassBean?>
= ServiceLocator.get().getSchoolClassTypeList(map)
