package unnamed

import com.welveno.drivingtest.repository.bean.LoginInfoModel

/** 登录：短信验证码（sendMobileCode）、手机号登录、微信登录 */
class LoginRepository : BaseRepository() {

    /** 手机号验证码登录 */
    suspend fun doRegisterByMobile(params: HashMap<String, Any>): NetResult<LoginInfoModel> =
        safeCall { unnamed.doRegisterByMobile(params) }

    /** 微信授权码登录 */
    suspend fun wechatRegister(params: HashMap<String, Any>): NetResult<LoginInfoModel> =
        safeCall { unnamed.wechatRegister(params) }
}
