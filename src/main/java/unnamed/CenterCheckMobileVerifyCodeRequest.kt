package unnamed

import com.welveno.base.net.BaseResponse
import java.util.HashMap

/**
 * @describe:    校验手机验证码.
 */
suspend fun doCenterCheckMobileVerifyCode(map: HashMap<String, Any>): BaseResponse<Any?>
= ServiceLocator.get().checkMobileVerifyCode(map)
