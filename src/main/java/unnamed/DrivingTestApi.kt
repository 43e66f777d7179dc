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
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 驾考模块接口
 */
interface DrivingTestApi {

    /**
     * 错题清理
     */
    @FormUrlEncoded
    @POST("exam/cleanErrors")
    suspend fun cleanErrors(@FieldMap params: HashMap<String, Any>): BaseResponse<out Any>

    /**
     * 答题信息
     */
    @FormUrlEncoded
    @POST("other/answerInfo")
    suspend fun getAnswerInfo(@FieldMap params: HashMap<String, Any>): BaseResponse<AnswerInfoBean>

    /**
     * 科目、题库分类 技巧视频
     */
    @FormUrlEncoded
    @POST("other/skillVideo")
    suspend fun getSkillVideo(@FieldMap params: HashMap<String, Any>): BaseResponse<List<SkillVideoBean>>

    /**
     * 获取vip 学习计划
     */
    @FormUrlEncoded
    @POST("questionBank/getVipStudyPlan")
    suspend fun getVipStudyPlan(@FieldMap params: HashMap<String, Any>): BaseResponse<VipStudyPlanBean>

    /**
     * 科目、题库分类 考驾照分类接口
     */
    @FormUrlEncoded
    @POST("other/getDrivingLicense")
    suspend fun getDrivingLicense(@FieldMap params: HashMap<String, Any>): BaseResponse<List<DrivingLicenseBean>>

    /**
     * 科目、题库分类 获取所有交通标志分类
     */
    @FormUrlEncoded
    @POST("other/trafficSignCategory")
    suspend fun getTrafficSignCategory(@FieldMap params: HashMap<String, Any>): BaseResponse<List<TrafficSignBean>>

    /**
     * 科目、题库分类 根据分类获取交通标志
     */
    @FormUrlEncoded
    @POST("other/trafficSignList")
    suspend fun getTrafficSignList(@FieldMap params: HashMap<String, Any>): BaseResponse<List<TrafficSignResult>>

    /**
     * 科目、题库分类 获取科目、题库分类数据
     */
    @FormUrlEncoded
    @POST("other/classifyPractice")
    suspend fun getClassifyPractice(@FieldMap params: HashMap<String, Any>): BaseResponse<List<ClassifyPracticeBean>>

    /**
     * 科目、题库分类 本地题库
     */
    @FormUrlEncoded
    @POST("other/localQuestionBank")
    suspend fun getLocalQuestionBank(@FieldMap params: HashMap<String, Any>): BaseResponse<QuestionBankResult>

    /**
     * 科目、题库分类 vip视频
     */
    @FormUrlEncoded
    @POST("other/vipVideo")
    suspend fun getVipVideo(@FieldMap params: HashMap<String, Any>): BaseResponse<List<VipBean>>

    /**
     * 科目、题库分类 根据分类获取题库
     */
    @FormUrlEncoded
    @POST("other/getQuestionByClassify")
    suspend fun getQuestionByClassify(@FieldMap params: HashMap<String, Any>): BaseResponse<SubjectIdResult>

    /**
     * 获取学习统计数据
     */
    @FormUrlEncoded
    @POST("exam/answerAndExamCounts")
    suspend fun getAnswerAndExamCounts(@FieldMap params: HashMap<String, Any>): BaseResponse<StatisticsResult>

    /**
     * 获取题目ids
     */
    @FormUrlEncoded
    @POST("questionBank/getQuestionIds")
    suspend fun getQuestionIds(@FieldMap params: HashMap<String, Any>): BaseResponse<IdsResult>

    /**
     * 获取三力题目
     */
    @FormUrlEncoded
    @POST("questionBank/getThreeForceQuestions")
    suspend fun getThreeForceQuestions(@FieldMap params: HashMap<String, Any>): BaseResponse<List<QuestionBankEntity>>

    /**
     * 更新题库
     */
    @FormUrlEncoded
    @POST("questionBank/updateQuestionBank")
    suspend fun updateQuestionBank(@FieldMap params: HashMap<String, Any>): BaseResponse<QuestionBankResult>

    /**
     * 我的vip信息
     */
    @FormUrlEncoded
    @POST("vip/getMyVipInfo")
    suspend fun getMyVipInfo(@FieldMap params: HashMap<String, Any>): BaseResponse<List<MemberInfo>>

    /**
     * 获取vip配置
     */
    @FormUrlEncoded
    @POST("vip/getVipConfig")
    suspend fun getVipConfig(@FieldMap params: HashMap<String, Any>): BaseResponse<List<VipComboModel>>

    /**
     * 我的成绩单
     */
    @FormUrlEncoded
    @POST("exam/gradeList")
    suspend fun getGradeList(@FieldMap params: HashMap<String, Any>): BaseResponse<TranscriptsBean>

    /**
     * 提交答题
     */
    @FormUrlEncoded
    @POST("exam/answer")
    suspend fun submitAnswer(@FieldMap params: HashMap<String, Any>): BaseResponse<out Any>

    /**
     * 发送手机验证码
     */
    @FormUrlEncoded
    @POST("login/sendMobileCode")
    suspend fun sendMobileCode(@FieldMap params: HashMap<String, Any>): BaseResponse<CenterInfoBean>

    /**
     * 校验短信验证码
     */
    @FormUrlEncoded
    @POST("center/checkMobileVerifyCode")
    suspend fun checkMobileVerifyCode(@FieldMap params: HashMap<String, Any>): BaseResponse<out Any>

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("center/bindingMobile")
    suspend fun bindingMobile(@FieldMap params: HashMap<String, Any>): BaseResponse<out Any>

    /**
     * 游客注册登录
     */
    @FormUrlEncoded
    @POST("login/doRegisterTourist")
    suspend fun loginRegisterTourist(@FieldMap params: HashMap<String, Any>): BaseResponse<LoginInfoModel>

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("center/updatePassword")
    suspend fun updatePassword(@FieldMap params: HashMap<String, Any>): BaseResponse<out Any>

    /**
     * 收藏题目
     */
    @FormUrlEncoded
    @POST("exam/collectQuestion")
    suspend fun collectQuestion(@FieldMap params: HashMap<String, Any>): BaseResponse<out Any>

    /**
     * 检查手机号是否注册
     */
    @FormUrlEncoded
    @POST("center/checkMobileIsRegister")
    suspend fun checkMobileIsRegister(@FieldMap params: HashMap<String, Any>): BaseResponse<RegisterBean>

    /**
     * 提交考试结果
     */
    @FormUrlEncoded
    @POST("exam/examination")
    suspend fun getExamination(@FieldMap params: HashMap<String, Any>): BaseResponse<out Any>

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("login/sendVerifyCode")
    suspend fun sendVerifyCode(@FieldMap params: HashMap<String, Any>): BaseResponse<out Any>

    /**
     * 驾校列表
     */
    @FormUrlEncoded
    @POST("driverSchool/getDriverSchoolList")
    suspend fun getDriverSchoolList(@FieldMap params: HashMap<String, Any>): BaseResponse<DriverSchoolData>

    /**
     * 驾考类型
     */
    @FormUrlEncoded
    @POST("driverSchool/getDriverLicenseType")
    suspend fun getDriverLicenseType(@FieldMap params: HashMap<String, Any>): BaseResponse<DriversBean>

    /**
     * 驾校详情
     */
    @FormUrlEncoded
    @POST("driverSchool/getDriverSchoolInfo")
    suspend fun getDriverSchoolInfo(@FieldMap params: HashMap<String, Any>): BaseResponse<DriverSchoolDetailsBean>

    /**
     * 驾校考场
     */
    @FormUrlEncoded
    @POST("driverSchool/getDriverSchoolRoomList")
    suspend fun getDriverSchoolRoomList(@FieldMap params: HashMap<String, Any>): BaseResponse<DriverSchoolRoomBean>

    /**
     * 获取教练列表
     */
    @FormUrlEncoded
    @POST("driverSchool/getCoachList")
    suspend fun getCoachList(@FieldMap params: HashMap<String, Any>): BaseResponse<DriverCoachBean>

    /**
     * 驾校班型
     */
    @FormUrlEncoded
    @POST("driverSchool/getSchoolClassTypeList")
    suspend fun getSchoolClassTypeList(@FieldMap params: HashMap<String, Any>): BaseResponse<DriverSchoolClassBean>

    /**
     * 我的收藏
     */
    @FormUrlEncoded
    @POST("exam/myCollect")
    suspend fun getMyCollect(@FieldMap params: HashMap<String, Any>): BaseResponse<QidsBean>

    /**
     * 我的错题
     */
    @FormUrlEncoded
    @POST("exam/myErrors")
    suspend fun getMyErrors(@FieldMap params: HashMap<String, Any>): BaseResponse<QidsBean>

    /**
     * 清空收藏
     */
    @FormUrlEncoded
    @POST("exam/cleanCollect")
    suspend fun cleanCollect(@FieldMap params: HashMap<String, Any>): BaseResponse<out Any>

    /**
     * 微信
     */
    @FormUrlEncoded
    @POST("login/doRegisterByWechat")
    suspend fun doRegisterByWechat(@FieldMap params: HashMap<String, Any>): BaseResponse<LoginInfoModel>

    /**
     * 手机号注册登录
     */
    @FormUrlEncoded
    @POST("login/doRegisterByMobile")
    suspend fun doRegisterByMobile(@FieldMap params: HashMap<String, Any>): BaseResponse<LoginInfoModel>

    /**
     * 修改个人信息
     */
    @FormUrlEncoded
    @POST("/other/editMyInfo")
    suspend fun editMyInfo(@FieldMap params: HashMap<String, Any>): BaseResponse<out Any>


    /**
     * 注销
     */
    @FormUrlEncoded
    @POST("center/unregister")
    suspend fun unregister(@FieldMap params: HashMap<String, Any>): BaseResponse<out Any>

    /*================支付宝/微信支付===============================*/
    /**
     *  创建订单
     */
    @FormUrlEncoded
    @POST("vip/buyVipAli")
    suspend fun buyVipAli(@FieldMap params: HashMap<String, Any>): BaseResponse<VipPayZfbBean>


    /**
     * 微信
     */
    @FormUrlEncoded
    @POST("vip/buyVipWechat")
    suspend fun buyVipWechat(@FieldMap params: HashMap<String, Any>): BaseResponse<VipPayWechatBean>

}
