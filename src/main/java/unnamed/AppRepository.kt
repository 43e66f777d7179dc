package unnamed

import com.welveno.drivingtest.repository.bean.CenterInfoBean
import com.welveno.drivingtest.repository.bean.RegisterBean

/** 账号：手机号绑定、校验、验证码、密码 */
class AppRepository : BaseRepository() {

    /** 绑定手机号 */
    suspend fun bindMobile(params: HashMap<String, Any>): NetResult<Any> =
        safeCall { getDrivingTestApi().bindingMobile(params) }

    /** 手机号是否已注册 */
    suspend fun checkRegister(params: HashMap<String, Any>): NetResult<RegisterBean> =
        safeCall { doCenterCheckMobileStatus(params) }

    /** 发送绑定手机号的验证码 */
    suspend fun sendVerifyCode(params: HashMap<String, Any>): NetResult<Any> =
        safeCall { unnamed.sendVerifyCode(params) }

    /** 校验手机号验证码 */
    suspend fun checkMobile(params: HashMap<String, Any>): NetResult<Any> =
        safeCall { doCenterCheckMobileVerifyCode(params) }

    /** 同 sendMobileCode */
    suspend fun sendCheckCode(params: HashMap<String, Any>): NetResult<CenterInfoBean> = sendMobileCode(params)

    /** 修改密码 */
    suspend fun updatePassword(params: HashMap<String, Any>): NetResult<Any> =
        safeCall { doCenterUpdatePassword(params) }
}
