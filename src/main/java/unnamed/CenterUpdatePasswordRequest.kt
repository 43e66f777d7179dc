/*
 * Hands the map straight to updatePassword and returns the BaseResponse<Any?> it yields.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import java.util.HashMap

suspend fun doCenterUpdatePassword(map: HashMap<String, Any>): BaseResponse<Any?> =
    ServiceLocator.get().updatePassword(map)
