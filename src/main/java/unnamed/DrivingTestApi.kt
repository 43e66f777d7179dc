package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.db.table.QuestionBankEntity
import com.welveno.drivingtest.repository.bean.AnswerInfoBean
import com.welveno.drivingtest.repository.bean.CenterInfoBean
import com.welveno.drivingtest.repository.bean.ClassifyPracticeBean
import com.welveno.drivingtest.repository.bean.DriverCoachBean
import com.welveno.drivingtest.repository.bean.DriverSchoolClassBean
import com.welveno.drivingtest.repository.bean.DriverSchoolData
import com.welveno.drivingtest.repository.bean.DriverSchoolDetailsBean
import com.welveno.drivingtest.repository.bean.DriverSchoolRoomBean
import com.welveno.drivingtest.repository.bean.DriversBean
import com.welveno.drivingtest.repository.bean.DrivingLicenseBean
import com.welveno.drivingtest.repository.bean.IdsResult
import com.welveno.drivingtest.repository.bean.LoginInfoModel
import com.welveno.drivingtest.repository.bean.MemberInfo
import com.welveno.drivingtest.repository.bean.QidsBean
import com.welveno.drivingtest.repository.bean.QuestionBankResult
import com.welveno.drivingtest.repository.bean.RegisterBean
import com.welveno.drivingtest.repository.bean.SkillVideoBean
import com.welveno.drivingtest.repository.bean.StatisticsResult
import com.welveno.drivingtest.repository.bean.SubjectIdResult
import com.welveno.drivingtest.repository.bean.TrafficSignBean
import com.welveno.drivingtest.repository.bean.TrafficSignResult
import com.welveno.drivingtest.repository.bean.TranscriptsBean
import com.welveno.drivingtest.repository.bean.VipBean
import com.welveno.drivingtest.repository.bean.VipComboModel
import com.welveno.drivingtest.repository.bean.VipPayWechatBean
import com.welveno.drivingtest.repository.bean.VipPayZfbBean
import com.welveno.drivingtest.repository.bean.VipStudyPlanBean

/**
 * 驾考模块接口
 */
interface DrivingTestApi {

    /**
     * 错题清理
     */
    @ce0
    @pk1("exam/cleanErrors")
    suspend fun cleanErrors(@dc0 params: HashMap<String, Any>): BaseResponse<out Any>

    /**
     * 答题信息
     */
    @ce0
    @pk1("other/answerInfo")
    suspend fun getAnswerInfo(@dc0 params: HashMap<String, Any>): BaseResponse<AnswerInfoBean>

    /**
     * 科目、题库分类 技巧视频
     */
    @ce0
    @pk1("other/skillVideo")
    suspend fun getSkillVideo(@dc0 params: HashMap<String, Any>): BaseResponse<List<SkillVideoBean>>

    /**
     * 获取vip 学习计划
     */
    @ce0
    @pk1("questionBank/getVipStudyPlan")
    suspend fun getVipStudyPlan(@dc0 params: HashMap<String, Any>): BaseResponse<VipStudyPlanBean>

    /**
     * 科目、题库分类 考驾照分类接口
     */
    @ce0
    @pk1("other/getDrivingLicense")
    suspend fun getDrivingLicense(@dc0 params: HashMap<String, Any>): BaseResponse<List<DrivingLicenseBean>>

    /**
     * 科目、题库分类 获取所有交通标志分类
     */
    @ce0
    @pk1("other/trafficSignCategory")
    suspend fun getTrafficSignCategory(@dc0 params: HashMap<String, Any>): BaseResponse<List<TrafficSignBean>>

    /**
     * 科目、题库分类 根据分类获取交通标志
     */
    @ce0
    @pk1("other/trafficSignList")
    suspend fun getTrafficSignList(@dc0 params: HashMap<String, Any>): BaseResponse<List<TrafficSignResult>>

    /**
     * 科目、题库分类 获取科目、题库分类数据
     */
    @ce0
    @pk1("other/classifyPractice")
    suspend fun getClassifyPractice(@dc0 params: HashMap<String, Any>): BaseResponse<List<ClassifyPracticeBean>>

    /**
     * 科目、题库分类 本地题库
     */
    @ce0
    @pk1("other/localQuestionBank")
    suspend fun getLocalQuestionBank(@dc0 params: HashMap<String, Any>): BaseResponse<QuestionBankResult>

    /**
     * 科目、题库分类 vip视频
     */
    @ce0
    @pk1("other/vipVideo")
    suspend fun getVipVideo(@dc0 params: HashMap<String, Any>): BaseResponse<List<VipBean>>

    /**
     * 科目、题库分类 根据分类获取题库
     */
    @ce0
    @pk1("other/getQuestionByClassify")
    suspend fun getQuestionByClassify(@dc0 params: HashMap<String, Any>): BaseResponse<SubjectIdResult>

    /**
     * 获取学习统计数据
     */
    @ce0
    @pk1("exam/answerAndExamCounts")
    suspend fun getAnswerAndExamCounts(@dc0 params: HashMap<String, Any>): BaseResponse<StatisticsResult>

    /**
     * 获取题目ids
     */
    @ce0
    @pk1("questionBank/getQuestionIds")
    suspend fun getQuestionIds(@dc0 params: HashMap<String, Any>): BaseResponse<IdsResult>

    /**
     * 获取三力题目
     */
    @ce0
    @pk1("questionBank/getThreeForceQuestions")
    suspend fun getThreeForceQuestions(@dc0 params: HashMap<String, Any>): BaseResponse<List<QuestionBankEntity>>

    /**
     * 更新题库
     */
    @ce0
    @pk1("questionBank/updateQuestionBank")
    suspend fun updateQuestionBank(@dc0 params: HashMap<String, Any>): BaseResponse<QuestionBankResult>

    /**
     * 我的vip信息
     */
    @ce0
    @pk1("vip/getMyVipInfo")
    suspend fun getMyVipInfo(@dc0 params: HashMap<String, Any>): BaseResponse<List<MemberInfo>>

    /**
     * 获取vip配置
     */
    @ce0
    @pk1("vip/getVipConfig")
    suspend fun getVipConfig(@dc0 params: HashMap<String, Any>): BaseResponse<List<VipComboModel>>

    /**
     * 我的成绩单
     */
    @ce0
    @pk1("exam/gradeList")
    suspend fun getGradeList(@dc0 params: HashMap<String, Any>): BaseResponse<TranscriptsBean>

    /**
     * 提交答题
     */
    @ce0
    @pk1("exam/answer")
    suspend fun submitAnswer(@dc0 params: HashMap<String, Any>): BaseResponse<out Any>

    /**
     * 发送手机验证码
     */
    @ce0
    @pk1("login/sendMobileCode")
    suspend fun sendMobileCode(@dc0 params: HashMap<String, Any>): BaseResponse<CenterInfoBean>

    /**
     * 校验短信验证码
     */
    @ce0
    @pk1("center/checkMobileVerifyCode")
    suspend fun checkMobileVerifyCode(@dc0 params: HashMap<String, Any>): BaseResponse<out Any>

    /**
     * 绑定手机号
     */
    @ce0
    @pk1("center/bindingMobile")
    suspend fun bindingMobile(@dc0 params: HashMap<String, Any>): BaseResponse<out Any>

    /**
     * 游客注册登录
     */
    @ce0
    @pk1("login/doRegisterTourist")
    suspend fun loginRegisterTourist(@dc0 params: HashMap<String, Any>): BaseResponse<LoginInfoModel>

    /**
     * 修改密码
     */
    @ce0
    @pk1("center/updatePassword")
    suspend fun updatePassword(@dc0 params: HashMap<String, Any>): BaseResponse<out Any>

    /**
     * 收藏题目
     */
    @ce0
    @pk1("exam/collectQuestion")
    suspend fun collectQuestion(@dc0 params: HashMap<String, Any>): BaseResponse<out Any>

    /**
     * 检查手机号是否注册
     */
    @ce0
    @pk1("center/checkMobileIsRegister")
    suspend fun checkMobileIsRegister(@dc0 params: HashMap<String, Any>): BaseResponse<RegisterBean>

    /**
     * 提交考试结果
     */
    @ce0
    @pk1("exam/examination")
    suspend fun getExamination(@dc0 params: HashMap<String, Any>): BaseResponse<out Any>

    /**
     * 发送短信验证码
     */
    @ce0
    @pk1("login/sendVerifyCode")
    suspend fun sendVerifyCode(@dc0 params: HashMap<String, Any>): BaseResponse<out Any>

    /**
     * 驾校列表
     */
    @ce0
    @pk1("driverSchool/getDriverSchoolList")
    suspend fun getDriverSchoolList(@dc0 params: HashMap<String, Any>): BaseResponse<DriverSchoolData>

    /**
     * 驾考类型
     */
    @ce0
    @pk1("driverSchool/getDriverLicenseType")
    suspend fun getDriverLicenseType(@dc0 params: HashMap<String, Any>): BaseResponse<DriversBean>

    /**
     * 驾校详情
     */
    @ce0
    @pk1("driverSchool/getDriverSchoolInfo")
    suspend fun getDriverSchoolInfo(@dc0 params: HashMap<String, Any>): BaseResponse<DriverSchoolDetailsBean>

    /**
     * 驾校考场
     */
    @ce0
    @pk1("driverSchool/getDriverSchoolRoomList")
    suspend fun getDriverSchoolRoomList(@dc0 params: HashMap<String, Any>): BaseResponse<DriverSchoolRoomBean>

    /**
     * 获取教练列表
     */
    @ce0
    @pk1("driverSchool/getCoachList")
    suspend fun getCoachList(@dc0 params: HashMap<String, Any>): BaseResponse<DriverCoachBean>

    /**
     * 驾校班型
     */
    @ce0
    @pk1("driverSchool/getSchoolClassTypeList")
    suspend fun getSchoolClassTypeList(@dc0 params: HashMap<String, Any>): BaseResponse<DriverSchoolClassBean>

    /**
     * 我的收藏
     */
    @ce0
    @pk1("exam/myCollect")
    suspend fun getMyCollect(@dc0 params: HashMap<String, Any>): BaseResponse<QidsBean>

    /**
     * 我的错题
     */
    @ce0
    @pk1("exam/myErrors")
    suspend fun getMyErrors(@dc0 params: HashMap<String, Any>): BaseResponse<QidsBean>

    /**
     * 清空收藏
     */
    @ce0
    @pk1("exam/cleanCollect")
    suspend fun cleanCollect(@dc0 params: HashMap<String, Any>): BaseResponse<out Any>

    /**
     * 微信
     */
    @ce0
    @pk1("login/doRegisterByWechat")
    suspend fun doRegisterByWechat(@dc0 params: HashMap<String, Any>): BaseResponse<LoginInfoModel>

    /**
     * 手机号注册登录
     */
    @ce0
    @pk1("login/doRegisterByMobile")
    suspend fun doRegisterByMobile(@dc0 params: HashMap<String, Any>): BaseResponse<LoginInfoModel>

    /**
     * 修改个人信息
     */
    @ce0
    @pk1("/other/editMyInfo")
    suspend fun editMyInfo(@dc0 params: HashMap<String, Any>): BaseResponse<out Any>


    /**
     * 注销
     */
    @ce0
    @pk1("center/unregister")
    suspend fun unregister(@dc0 params: HashMap<String, Any>): BaseResponse<out Any>

    /*================支付宝/微信支付===============================*/
    /**
     *  创建订单
     */
    @ce0
    @pk1("vip/buyVipAli")
    suspend fun buyVipAli(@dc0 params: HashMap<String, Any>): BaseResponse<VipPayZfbBean>


    /**
     * 微信
     */
    @ce0
    @pk1("vip/buyVipWechat")
    suspend fun buyVipWechat(@dc0 params: HashMap<String, Any>): BaseResponse<VipPayWechatBean>

}
