package unnamed

/** 个人信息：改昵称、退出登录（logoutUser）、注销 */
class PersonRepository : BaseRepository() {

    /** 修改昵称 */
    suspend fun updateNickName(params: HashMap<String, Any>): NetResult<Any> =
        safeCall { doCenterUpdateInfo(params) }

    /** 注销账号 */
    suspend fun unregisterAccount(params: HashMap<String, Any>): NetResult<Any> =
        safeCall { unregister(params) }
}
