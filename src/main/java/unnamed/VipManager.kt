package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welveno.base.extension.toDate
import com.welveno.base.util.MMKVUtil
import com.welveno.drivingtest.repository.bean.CarTypeEnum
import com.welveno.drivingtest.repository.bean.LoginInfoModel
import com.welveno.drivingtest.repository.bean.MemberInfo
import com.welveno.drivingtest.repository.bean.StageEnum
import org.greenrobot.eventbus.EventBus
import kotlin.Unit

/**
 * The signed-in user and their memberships, as the server last returned them. Nothing here
 * grants a membership: the member list comes only from the server (login, vip/getMyVipInfo).
 *
 * A membership counts while its expire_time lies ahead; one without expire_time never expires
 * (a permanent membership).
 */
object VipManager {

    private const val KEY_LOGIN_INFO = "vip_login_info"
    private const val KEY_MEMBERS = "vip_member_list"
    private const val KEY_CATEGORY_ID = "categoryId"
    private const val KEY_CITY_NAME = "cityName"

    private val gson = Gson()

    /** The city the question bank is for. */
    class City(val name: String)

    // ---------------------------- login ----------------------------

    private fun loginInfo(): LoginInfoModel? =
        MMKVUtil.get(KEY_LOGIN_INFO, "").takeIf { it.isNotEmpty() }
            ?.let { gson.fromJson(it, LoginInfoModel::class.java) }

    /** Stores what a login or logout returned, its member list included. */
    fun updateLoginInfo(info: LoginInfoModel) {
        MMKVUtil.save(KEY_LOGIN_INFO, gson.toJson(info))
        MMKVUtil.save(KEY_MEMBERS, gson.toJson(info.member ?: emptyList<MemberInfo>()))
    }

    fun saveMobile(mobile: String) {
        loginInfo()?.let { MMKVUtil.save(KEY_LOGIN_INFO, gson.toJson(it.copy(mobile = mobile))) }
    }

    fun saveNickname(nickname: String) {
        loginInfo()?.let { MMKVUtil.save(KEY_LOGIN_INFO, gson.toJson(it.copy(nickname = nickname))) }
    }

    /** Logged in: the stored account is not a tourist account. */
    fun isLogin(): Boolean = loginInfo().let { it != null && !it.token.isNullOrEmpty() && it.is_tourist != 1 }

    fun isLoggedIn(): Boolean = isLogin()

    /** The token of the stored account, sent with the requests. */
    fun getToken(): String = loginInfo()?.token ?: ""

    fun getNickname(): String = if (isLogin()) loginInfo()?.nickname ?: "" else "未登录"

    fun getCurrentVipName(): CharSequence = getNickname()

    fun getAvatar(): String? = if (isLogin()) loginInfo()?.avatar else null

    fun getAvatarUrl(): String? = getAvatar()

    fun getRegisterTime(): String = loginInfo()?.create_time ?: ""

    // ---------------------------- car type and city ----------------------------

    fun getCarType(): CarTypeEnum {
        val id = MMKVUtil.get(KEY_CATEGORY_ID, CarTypeEnum.TROLLEY.categoryId)
        return CarTypeEnum.values().firstOrNull { it.categoryId == id } ?: CarTypeEnum.TROLLEY
    }

    fun saveCarType(carType: CarTypeEnum) = MMKVUtil.save(KEY_CATEGORY_ID, carType.categoryId)

    fun carType(): CarTypeEnum = getCarType()

    fun currentCarType(): CarTypeEnum = getCarType()

    fun currentVipInfo(): CarTypeEnum = getCarType()

    fun getCity(): City = City(MMKVUtil.get(KEY_CITY_NAME, "全国"))

    // ---------------------------- memberships ----------------------------

    fun getMemberInfoList(): List<MemberInfo>? =
        MMKVUtil.get(KEY_MEMBERS, "").takeIf { it.isNotEmpty() }
            ?.let { gson.fromJson(it, object : TypeToken<List<MemberInfo>>() {}.type) }

    /** Stores the server's member list; a change is posted as AdRefreshEvent. */
    fun saveMembers(list: List<MemberInfo>) {
        val json = gson.toJson(list)
        if (json != MMKVUtil.get(KEY_MEMBERS, "")) {
            MMKVUtil.save(KEY_MEMBERS, json)
            EventBus.getDefault().post(AdRefreshEvent())
        }
    }

    fun saveMemberList(list: List<MemberInfo>) = saveMembers(list)

    private fun MemberInfo.isValid(): Boolean =
        expire_time.isNullOrEmpty() || expire_time.toDate().time > System.currentTimeMillis()

    private fun validMembers(): List<MemberInfo> = getMemberInfoList().orEmpty().filter { it.isValid() }

    fun isStageVip(stage: StageEnum): Boolean = validMembers().any { it.subject == stage.subject }

    /** A member of at least one subject. */
    fun isVip(): Boolean = validMembers().isNotEmpty()

    fun isVipMember(): Boolean = isVip()

    fun isAdFree(): Boolean = isVip()

    /** Every membership held is permanent. */
    fun isPermanentVip(): Boolean = validMembers().let { list ->
        list.isNotEmpty() && list.all { it.expire_time.isNullOrEmpty() }
    }

    fun isForeverVip(): Boolean = isPermanentVip()
}
