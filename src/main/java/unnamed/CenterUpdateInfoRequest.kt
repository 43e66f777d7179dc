/*
 * Hands the map straight to editMyInfo and returns the BaseResponse<Any?> it yields.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import java.util.HashMap

suspend fun doCenterUpdateInfo(map: HashMap<String, Any>): BaseResponse<Any?> =
    ServiceLocator.get().editMyInfo(map)
