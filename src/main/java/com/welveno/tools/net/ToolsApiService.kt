/*
 * Declares the HTTP endpoints the tools module calls, as a Retrofit interface whose suspend
 * methods each POST a form-encoded body and decode the reply into a typed model. Callers fill a
 * HashMap of string fields, and @FieldMap sends each entry as one form field. Every reply except
 * the text-to-speech call is wrapped in BaseResponse, so the execute helper can compare its code
 * with BaseResponse.SUCCESS_CODE and turn it into a ToolsResult Success, Failure or Error. Being
 * suspend functions, the calls throw on transport errors or non-2xx status, which execute records
 * as Error rather than letting it escape.
 */
package com.welveno.tools.net

import com.welveno.tools.model.Article
import com.welveno.tools.model.BirthPersonalData
import com.welveno.tools.model.BirthdayPasswordBean
import com.welveno.tools.model.BloodMatchData
import com.welveno.tools.model.CarveUpPointInfo
import com.welveno.tools.model.CharacterAnalysisData
import com.welveno.tools.model.CharacterQuestion
import com.welveno.tools.model.FlipCardModel
import com.welveno.tools.model.GasPriceBean
import com.welveno.tools.model.IpModel
import com.welveno.tools.model.JokeResult
import com.welveno.tools.model.LatelyFestivalResult
import com.welveno.tools.model.LimitCityResult
import com.welveno.tools.model.LotteryRedPacketData
import com.welveno.tools.model.LunchBeans
import com.welveno.tools.model.LunchRewardBean
import com.welveno.tools.model.PhoneNumberModel
import com.welveno.tools.model.RateBean
import com.welveno.tools.model.RateListBean
import com.welveno.tools.model.RedPacketCoinData
import com.welveno.tools.model.RedPacketRainTimes
import com.welveno.tools.model.RewardBeans
import com.welveno.tools.model.ShakeInfo
import com.welveno.tools.model.SleepRewardBean
import com.welveno.tools.model.StarChatRead
import com.welveno.tools.model.StarFateData
import com.welveno.tools.model.StarInfo
import com.welveno.tools.model.StarTips
import com.welveno.tools.model.TipsInfoBean
import com.welveno.tools.model.TodayInHistoryBean
import com.welveno.tools.model.TrafficRestrictionResult
import com.welveno.tools.model.TranslateBean
import com.welveno.tools.model.WeatherDailyBeanV2
import com.welveno.tools.model.WeatherHomeBean
import com.welveno.tools.model.YearHolidayResult
import com.welveno.tools.model.YesterdayWiningData
import com.welveno.tools.model.ZipCodeModel
import com.welveno.tools.model.ZodiacMatch
import com.welveno.tools.model.ZodiacQueryData

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface ToolsApiService {

    /**
     * 生日密码
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/tools/birthdayPassword")
    suspend fun birthdayPassword(@FieldMap params: HashMap<String, String>): BaseResponse<BirthdayPasswordBean>

    /**
     * 性格测试题目
     */
    @FormUrlEncoded
    @POST("https://quickapp-api.toolsapp.example/constellation-api/constellation/characterTest")
    suspend fun getCharacter(@FieldMap params: HashMap<String, String>): BaseResponse<List<CharacterQuestion>>

    /**
     * 出生性格测试结论
     */
    @FormUrlEncoded
    @POST("https://quickapp-api.toolsapp.example/constellation-api/constellation/characterAnalysis")
    suspend fun characterAnalysis(@FieldMap params: HashMap<String, String>): BaseResponse<CharacterAnalysisData>

    /**
     * 通用翻译
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/tools/charConvert")
    suspend fun charConvert(@FieldMap params: HashMap<String, String>): BaseResponse<TranslateBean>

    /**
     * 手机号归属地查询
     */
    @FormUrlEncoded
    @POST("https://wifi-api.toolsapp.example/tools/getMobileInfo")
    suspend fun getMobileInfo(@FieldMap params: HashMap<String, String>): BaseResponse<PhoneNumberModel?>

    /**
     * IP位置查询
     */
    @FormUrlEncoded
    @POST("https://wifi-api.toolsapp.example/tools/ipGetCity")
    suspend fun ipGetCity(@FieldMap params: HashMap<String, String>): BaseResponse<IpModel?>

    /**
     * 邮编查询
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/tools/postcodeQuery")
    suspend fun postCodeQuery(@FieldMap params: HashMap<String, String>): BaseResponse<ZipCodeModel?>

    /**
     * 生肖合盘
     */
    @FormUrlEncoded
    @POST("https://quickapp-api.toolsapp.example/constellation-api/constellation/zodiacMatch")
    suspend fun matchZodiac(@FieldMap params: HashMap<String, String>): BaseResponse<ZodiacMatch?>

    /**
     * 血型配对
     */
    @FormUrlEncoded
    @POST("https://quickapp-api.toolsapp.example/constellation-api/constellation/bloodMatch")
    suspend fun matchBlood(@FieldMap params: HashMap<String, String>): BaseResponse<BloodMatchData?>

    /**
     * 法定假期
     */
    @FormUrlEncoded
    @POST("https://weather-api.toolsapp.example/juhe/getYearHoliday")
    suspend fun getYearHoliday(@FieldMap params: HashMap<String, String>): BaseResponse<YearHolidayResult?>

    /**
     * 生肖星座解码
     */
    @FormUrlEncoded
    @POST("https://quickapp-api.toolsapp.example/constellation-api/constellation/zodiac")
    suspend fun zodiacQuery(@FieldMap params: HashMap<String, String>): BaseResponse<ZodiacQueryData?>

    /**
     * 出生性格查询
     */
    @FormUrlEncoded
    @POST("https://quickapp-api.toolsapp.example/constellation-api/constellation/birthPersonality")
    suspend fun queryBirthPersonal(@FieldMap params: HashMap<String, String>): BaseResponse<BirthPersonalData?>

    /**
     * 货币类型列表
     */
    @FormUrlEncoded
    @POST("https://account-api.toolsapp.example/tools/getMoneyTypeList")
    suspend fun getRateList(@FieldMap params: HashMap<String, String>): BaseResponse<RateListBean?>

    /**
     * 汇率转换器
     */
    @FormUrlEncoded
    @POST("https://account-api.toolsapp.example/tools/getMoneyExchangeRate")
    suspend fun getRate(@FieldMap params: HashMap<String, String>): BaseResponse<RateBean?>

    /**
     * 今日油价
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/tools/todayOilPrice")
    suspend fun todayOilPrice(@FieldMap params: HashMap<String, String>): BaseResponse<GasPriceBean?>

    /**
     *  尾号限行
     */
    @FormUrlEncoded
    @POST("https://weather-api.toolsapp.example/juhe/getLimitCity")
    suspend fun getLimitCity(@FieldMap params: HashMap<String, String>): BaseResponse<LimitCityResult?>

    /**
     *  查询城市限行
     */
    @FormUrlEncoded
    @POST("https://weather-api.toolsapp.example/juhe/getLimitCityInfo")
    suspend fun getLimitCityInfo(@FieldMap params: HashMap<String, String>): BaseResponse<TrafficRestrictionResult?>

    /**
     * 查询最近的节日
     */
    @FormUrlEncoded
    @POST("https://weather-api.toolsapp.example/calendar/latelyFestival")
    suspend fun latelyFestival(@FieldMap params: HashMap<String, String>): BaseResponse<LatelyFestivalResult?>

    /**
     * 今日历史
     */
    @FormUrlEncoded
    @POST("https://weather-api.toolsapp.example/juhe/todayInHistory")
    suspend fun todayInHistory(@FieldMap hashMap: HashMap<String, String>): BaseResponse<ArrayList<TodayInHistoryBean>?>

    /**
     * 随机笑话
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/tools/randJoke")
    suspend fun getJoke(@FieldMap hashMap: HashMap<String, String>): BaseResponse<JokeResult?>

    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/app/sign/EatSleepSign/getEatList")
    suspend fun getEatList(@FieldMap hashMap: HashMap<String, String>): BaseResponse<LunchBeans?>

    /**
     * Sends the fields in params to the addEatInfo endpoint of the same group and decodes the
     * reply as RewardBeans. Retrofit adds the static header Encrypt: notNeed to this request. The
     * interface only attaches the header and does nothing with its value itself.
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.toolsapp.example/app/sign/EatSleepSign/addEatInfo")
    suspend fun addEatInfo(@FieldMap params: HashMap<String, String>): BaseResponse<RewardBeans?>

    /**
     * getSleepSing and getEatSing share the same path prefix and form style but decode into
     * different models: SleepRewardBean here and LunchRewardBean next. A caller cannot swap one
     * for the other without changing the expected type.
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/app/sign/EatSleepSign/getSleepSing")
    suspend fun getSleepSing(@FieldMap params: HashMap<String, String>): BaseResponse<SleepRewardBean?>

    /**
     * Returns LunchRewardBean, which can be null inside the envelope even when the code is a
     * success. In that case execute yields Success with null data, so callers must check data
     * before using it.
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/app/sign/EatSleepSign/getEatSing")
    suspend fun getEatSing(@FieldMap params: HashMap<String, String>): BaseResponse<LunchRewardBean?>

    /**
     * Reads YesterdayWiningData from the carveUpPoint group. As with the other nullable results, a
     * success code does not guarantee that data is present.
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/app/carveUp/carveUpPoint/yesterdayWining")
    suspend fun getYesterdayWining(@FieldMap hashMap: HashMap<String, String>): BaseResponse<YesterdayWiningData?>

    /**
     * Fetches CarveUpPointInfo for the fields given. getCarveUpPointSeeVideo decodes into the same
     * model, so code that reads this type can handle the replies of both endpoints.
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/app/carveUp/carveUpPoint/getCarveUpPointInfo")
    suspend fun getCarveUpPointInfo(@FieldMap hashMap: HashMap<String, String>): BaseResponse<CarveUpPointInfo?>

    /**
     * Posts to the video endpoint of the carveUpPoint group and gets back a CarveUpPointInfo, the
     * same model getCarveUpPointInfo returns. Its reply can be read with the same code as the
     * plain info call.
     */
    @FormUrlEncoded
    @POST("https://report-api.toolsapp.example/app/carveUp/carveUpPoint/carveUpPointSeeVideo")
    suspend fun getCarveUpPointSeeVideo(@FieldMap hashMap: HashMap<String, String>): BaseResponse<CarveUpPointInfo?>

    /**
     * First of the constellation v2 calls, all of which carry the Encrypt: notNeed header, while
     * the older constellation endpoints above do not. It returns a nullable List<StarInfo>, so an
     * empty list and a null data field are distinct outcomes that a caller has to handle
     * separately.
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://quickapp-api.toolsapp.example/constellation-api/v2/constellation/list")
    suspend fun getStarList(@FieldMap params: HashMap<String, String>): BaseResponse<List<StarInfo>?>

    /**
     * Returns StarTips. params is sent unchanged, so the keys a caller puts in the map alone
     * decide what the request asks for.
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://quickapp-api.toolsapp.example/constellation-api/v2/constellation/information")
    suspend fun getStarTips(@FieldMap params: HashMap<String, String>): BaseResponse<StarTips?>

    /**
     * Returns StarFateData. As with every BaseResponse call here, a reply whose code differs from
     * SUCCESS_CODE is not thrown. It surfaces through execute as a Failure carrying the server's
     * msg.
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://quickapp-api.toolsapp.example/constellation-api/v2/constellation/fate")
    suspend fun getStarFate(@FieldMap params: HashMap<String, String>): BaseResponse<StarFateData?>

    /**
     * 获取星座推荐列表
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://quickapp-api.toolsapp.example/constellation-api/v2/constellation/article")
    suspend fun getArticleData(@FieldMap params: HashMap<String, String>): BaseResponse<List<Article>?>

    /**
     * Returns a single StarChatRead object from the articleRandom endpoint, not the List<Article>
     * that getArticleData returns from the same constellation group. The two calls need different
     * handling even though their paths are neighbours.
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://quickapp-api.toolsapp.example/constellation-api/v2/constellation/articleRandom")
    suspend fun getStarChatRead(@FieldMap params: HashMap<String, String>): BaseResponse<StarChatRead?>

    /**
     * 获取资讯详情
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.toolsapp.example/module/article/getRead")
    suspend fun getTipsDetail(@FieldMap params: HashMap<String, String>): BaseResponse<TipsInfoBean?>

    /**
     * 天气首页数据
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://weather-api.toolsapp.example/v2/weather/homeV2")
    suspend fun getHomeWeatherInfo(@FieldMap params: HashMap<String, String>): BaseResponse<WeatherHomeBean?>

    /**
     * Daily详情
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://weather-api.toolsapp.example/v2/weather/dailyDetail")
    suspend fun getDailyDetail(@FieldMap params: HashMap<String, String>): BaseResponse<WeatherDailyBeanV2.ItemWeatherDailyBeanV2?>

    /**
     * 收取翻倍金币
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.toolsapp.example/app/point/receiveDoublePoint")
    suspend fun getDoubleCoin(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData?>

    /**
     * 收取抽卡金币
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.toolsapp.example/app/prize/prizeTab/addPrizeTab")
    suspend fun getFlipCoin(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData?>

    /**
     * 获取抽卡信息
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.toolsapp.example/app/prize/prizeTab/getPrizeInfo")
    suspend fun getPrizeInfo(@FieldMap params: HashMap<String, String>): BaseResponse<FlipCardModel?>

    /**
     * 增加每日任务次数
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.toolsapp.example/app/prize/prizeTab/addDailyTaskCount")
    suspend fun addDailyTaskCount(@FieldMap params: HashMap<String, String>): BaseResponse<Any?>

    /**
     * 获取摇一摇信息
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.toolsapp.example/app/redPacket/redPacket/getRedPacketInfo")
    suspend fun getShakeInfo(@FieldMap params: HashMap<String, String>): BaseResponse<ShakeInfo?>

    /**
     * 获取摇一摇奖励
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.toolsapp.example/app/redPacket/redPacket/getRedPacketReward")
    suspend fun getRedPacketReward(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData?>

    /**
     * 增加看视频次数
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.toolsapp.example/app/redPacket/redPacket/redPacketSeeVideo")
    suspend fun addShakeCount(@FieldMap params: HashMap<String, String>): BaseResponse<Any?>

    /**
     * 每日抽签次数
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.toolsapp.example/app/redPackageDailyDraw/index")
    suspend fun getLotteryPacketStatus(@FieldMap params: HashMap<String, String>): BaseResponse<LotteryRedPacketData?>

    /**
     * 每日获取金币
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.toolsapp.example/app/redPackageDailyDraw/start")
    suspend fun getLotteryPacketCoin(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData?>

    // 获取红包雨时间段
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.toolsapp.example/app/redPackageRain/index")
    suspend fun getRedPacketRainTimes(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketRainTimes?>

    // 红包雨领取金币
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.toolsapp.example/app/redPackageRain/start")
    suspend fun getCoinByRedPacket(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData?>

    // 看视频增加红包雨次数
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://report-api.toolsapp.example/app/redPackageRain/videoAddLeftCount")
    suspend fun playRewardVideoIncreaseTimes(@FieldMap params: HashMap<String, String>): BaseResponse<Any?>


    /**
     * 文本转语音
     */
    @FormUrlEncoded
    @Headers("Encrypt: notNeed")
    @POST("https://weather-api.toolsapp.example/v2/juhe/text2audio")
    suspend fun text2audio(@FieldMap hashMap: HashMap<String, String>): String
}
