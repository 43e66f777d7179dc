package unnamed

import com.welveno.drivingtest.repository.bean.MemberInfo
import com.welveno.drivingtest.repository.bean.VipComboModel
import com.welveno.drivingtest.repository.bean.VipPayWechatBean
import com.welveno.drivingtest.repository.bean.VipPayZfbBean

/** 会员页 */
class VipRepository : BaseRepository() {

    /** 我的会员信息 */
    suspend fun getMemberList(params: HashMap<String, Any>): NetResult<List<MemberInfo>> = fetchVipInfo(params)

    /** 会员套餐 */
    suspend fun getComboList(params: HashMap<String, Any>): NetResult<List<VipComboModel>> = getVipList(params)

    /** 微信下单 */
    suspend fun buyWechat(params: HashMap<String, Any>): NetResult<VipPayWechatBean> = createWechatOrder(params)

    /** 支付宝下单 */
    suspend fun buyAli(params: HashMap<String, Any>): NetResult<VipPayZfbBean> = createAliOrder(params)
}
