/*
 * Passes the map straight to sendVerifyCode and returns the BaseResponse<Any?> it yields.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import java.util.HashMap

suspend fun sendVerifyCode(map: HashMap<String, Any>): BaseResponse<Any?> =
    ServiceLocator.get().sendVerifyCode(map)
