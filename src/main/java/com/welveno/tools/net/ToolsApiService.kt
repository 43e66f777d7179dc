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

import unnamed.RetrofitBody
import unnamed.RetrofitHeader
import unnamed.RetrofitHeaders
import unnamed.RetrofitRequest

/**
 * Every request body is a HashMap<String, String>, so numeric or boolean parameters must be
 * converted to strings before they are put in. All methods suspend and must be called from a
 * coroutine. Nearly every method wraps its payload in BaseResponse with nullable data, so even a
 * code-200 reply may carry no payload and callers must check for null. text2audio is the
 * exception: it returns a plain String rather than a BaseResponse, so it cannot be passed to
 * execute().
 */
interface ToolsApiService {

    /**
     * 生日密码
     */
    @RetrofitHeaders
    @RetrofitRequest("https://report-api.toolsapp.example/tools/birthdayPassword")
    suspend fun birthdayPassword(@RetrofitBody params: HashMap<String, String>): BaseResponse<BirthdayPasswordBean>

    /**
     * 性格测试题目
     */
    @RetrofitHeaders
    @RetrofitRequest("https://quickapp-api.toolsapp.example/constellation-api/constellation/characterTest")
    suspend fun getCharacter(@RetrofitBody params: HashMap<String, String>): BaseResponse<List<CharacterQuestion>>

    /**
     * 出生性格测试结论
     */
    @RetrofitHeaders
    @RetrofitRequest("https://quickapp-api.toolsapp.example/constellation-api/constellation/characterAnalysis")
    suspend fun characterAnalysis(@RetrofitBody params: HashMap<String, String>): BaseResponse<CharacterAnalysisData>

    /**
     * 通用翻译
     */
    @RetrofitHeaders
    @RetrofitRequest("https://report-api.toolsapp.example/tools/charConvert")
    suspend fun charConvert(@RetrofitBody params: HashMap<String, String>): BaseResponse<TranslateBean>

    /**
     * 手机号归属地查询
     */
    @RetrofitHeaders
    @RetrofitRequest("https://wifi-api.toolsapp.example/tools/getMobileInfo")
    suspend fun getMobileInfo(@RetrofitBody params: HashMap<String, String>): BaseResponse<PhoneNumberModel?>

    /**
     * IP位置查询
     */
    @RetrofitHeaders
    @RetrofitRequest("https://wifi-api.toolsapp.example/tools/ipGetCity")
    suspend fun ipGetCity(@RetrofitBody params: HashMap<String, String>): BaseResponse<IpModel?>

    /**
     * 邮编查询
     */
    @RetrofitHeaders
    @RetrofitRequest("https://report-api.toolsapp.example/tools/postcodeQuery")
    suspend fun postCodeQuery(@RetrofitBody params: HashMap<String, String>): BaseResponse<ZipCodeModel?>

    /**
     * 生肖合盘
     */
    @RetrofitHeaders
    @RetrofitRequest("https://quickapp-api.toolsapp.example/constellation-api/constellation/zodiacMatch")
    suspend fun matchZodiac(@RetrofitBody params: HashMap<String, String>): BaseResponse<ZodiacMatch?>

    /**
     * 血型配对
     */
    @RetrofitHeaders
    @RetrofitRequest("https://quickapp-api.toolsapp.example/constellation-api/constellation/bloodMatch")
    suspend fun matchBlood(@RetrofitBody params: HashMap<String, String>): BaseResponse<BloodMatchData?>

    /**
     * 法定假期
     */
    @RetrofitHeaders
    @RetrofitRequest("https://weather-api.toolsapp.example/juhe/getYearHoliday")
    suspend fun getYearHoliday(@RetrofitBody params: HashMap<String, String>): BaseResponse<YearHolidayResult?>

    /**
     * 生肖星座解码
     */
    @RetrofitHeaders
    @RetrofitRequest("https://quickapp-api.toolsapp.example/constellation-api/constellation/zodiac")
    suspend fun zodiacQuery(@RetrofitBody params: HashMap<String, String>): BaseResponse<ZodiacQueryData?>

    /**
     * 出生性格查询
     */
    @RetrofitHeaders
    @RetrofitRequest("https://quickapp-api.toolsapp.example/constellation-api/constellation/birthPersonality")
    suspend fun queryBirthPersonal(@RetrofitBody params: HashMap<String, String>): BaseResponse<BirthPersonalData?>

    /**
     * 货币类型列表
     */
    @RetrofitHeaders
    @RetrofitRequest("https://account-api.toolsapp.example/tools/getMoneyTypeList")
    suspend fun getRateList(@RetrofitBody params: HashMap<String, String>): BaseResponse<RateListBean?>

    /**
     * 汇率转换器
     */
    @RetrofitHeaders
    @RetrofitRequest("https://account-api.toolsapp.example/tools/getMoneyExchangeRate")
    suspend fun getRate(@RetrofitBody params: HashMap<String, String>): BaseResponse<RateBean?>

    /**
     * 今日油价
     */
    @RetrofitHeaders
    @RetrofitRequest("https://report-api.toolsapp.example/tools/todayOilPrice")
    suspend fun todayOilPrice(@RetrofitBody params: HashMap<String, String>): BaseResponse<GasPriceBean?>

    /**
     *  尾号限行
     */
    @RetrofitHeaders
    @RetrofitRequest("https://weather-api.toolsapp.example/juhe/getLimitCity")
    suspend fun getLimitCity(@RetrofitBody params: HashMap<String, String>): BaseResponse<LimitCityResult?>

    /**
     *  查询城市限行
     */
    @RetrofitHeaders
    @RetrofitRequest("https://weather-api.toolsapp.example/juhe/getLimitCityInfo")
    suspend fun getLimitCityInfo(@RetrofitBody params: HashMap<String, String>): BaseResponse<TrafficRestrictionResult?>

    /**
     * 查询最近的节日
     */
    @RetrofitHeaders
    @RetrofitRequest("https://weather-api.toolsapp.example/calendar/latelyFestival")
    suspend fun latelyFestival(@RetrofitBody params: HashMap<String, String>): BaseResponse<LatelyFestivalResult?>

    /**
     * 今日历史
     */
    @RetrofitHeaders
    @RetrofitRequest("https://weather-api.toolsapp.example/juhe/todayInHistory")
    suspend fun todayInHistory(@RetrofitBody hashMap: HashMap<String, String>): BaseResponse<ArrayList<TodayInHistoryBean>?>

    /**
     * 随机笑话
     */
    @RetrofitHeaders
    @RetrofitRequest("https://report-api.toolsapp.example/tools/randJoke")
    suspend fun getJoke(@RetrofitBody hashMap: HashMap<String, String>): BaseResponse<JokeResult?>

    /**
     * Unlike addEatInfo below, this call sends no "Encrypt: notNeed" header. Copying annotations
     * between these neighbouring methods changes which headers go out.
     */
    @RetrofitHeaders
    @RetrofitRequest("https://report-api.toolsapp.example/app/sign/EatSleepSign/getEatList")
    suspend fun getEatList(@RetrofitBody hashMap: HashMap<String, String>): BaseResponse<LunchBeans?>

    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://report-api.toolsapp.example/app/sign/EatSleepSign/addEatInfo")
    suspend fun addEatInfo(@RetrofitBody params: HashMap<String, String>): BaseResponse<RewardBeans?>

    /**
     * Returns SleepRewardBean, a different type from getEatSing's LunchRewardBean, so the two sign
     * results cannot go through one typed callback.
     */
    @RetrofitHeaders
    @RetrofitRequest("https://report-api.toolsapp.example/app/sign/EatSleepSign/getSleepSing")
    suspend fun getSleepSing(@RetrofitBody params: HashMap<String, String>): BaseResponse<SleepRewardBean?>

    /**
     * Eat counterpart of getSleepSing: same EatSleepSign path prefix and headers, with the result
     * typed as LunchRewardBean.
     */
    @RetrofitHeaders
    @RetrofitRequest("https://report-api.toolsapp.example/app/sign/EatSleepSign/getEatSing")
    suspend fun getEatSing(@RetrofitBody params: HashMap<String, String>): BaseResponse<LunchRewardBean?>

    /**
     * The data type is nullable, so a code-200 reply without YesterdayWiningData reaches the
     * caller as Success(null) through execute().
     */
    @RetrofitHeaders
    @RetrofitRequest("https://report-api.toolsapp.example/app/carveUp/carveUpPoint/yesterdayWining")
    suspend fun getYesterdayWining(@RetrofitBody hashMap: HashMap<String, String>): BaseResponse<YesterdayWiningData?>

    /**
     * Shares the CarveUpPointInfo return type with getCarveUpPointSeeVideo, so one handler can
     * process either response.
     */
    @RetrofitHeaders
    @RetrofitRequest("https://report-api.toolsapp.example/app/carveUp/carveUpPoint/getCarveUpPointInfo")
    suspend fun getCarveUpPointInfo(@RetrofitBody hashMap: HashMap<String, String>): BaseResponse<CarveUpPointInfo?>

    /**
     * Same result type as getCarveUpPointInfo. The two differ only in the carveUpPoint path they
     * post to.
     */
    @RetrofitHeaders
    @RetrofitRequest("https://report-api.toolsapp.example/app/carveUp/carveUpPoint/carveUpPointSeeVideo")
    suspend fun getCarveUpPointSeeVideo(@RetrofitBody hashMap: HashMap<String, String>): BaseResponse<CarveUpPointInfo?>

    /**
     * The v2 constellation calls all send "Encrypt: notNeed". The return type allows both a null
     * list and an empty list, so callers must check for both before showing items.
     */
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://quickapp-api.toolsapp.example/constellation-api/v2/constellation/list")
    suspend fun getStarList(@RetrofitBody params: HashMap<String, String>): BaseResponse<List<StarInfo>?>

    /**
     * Returns a single StarTips object, not a list, from the same v2 constellation path as
     * getStarList.
     */
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://quickapp-api.toolsapp.example/constellation-api/v2/constellation/information")
    suspend fun getStarTips(@RetrofitBody params: HashMap<String, String>): BaseResponse<StarTips?>

    /**
     * Like the other v2 constellation calls, a Success from execute() may still hold null here.
     */
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://quickapp-api.toolsapp.example/constellation-api/v2/constellation/fate")
    suspend fun getStarFate(@RetrofitBody params: HashMap<String, String>): BaseResponse<StarFateData?>

    /**
     * 获取星座推荐列表
     */
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://quickapp-api.toolsapp.example/constellation-api/v2/constellation/article")
    suspend fun getArticleData(@RetrofitBody params: HashMap<String, String>): BaseResponse<List<Article>?>

    /**
     * articleRandom yields one StarChatRead, whereas getArticleData above yields a List<Article>
     * from the article path.
     */
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://quickapp-api.toolsapp.example/constellation-api/v2/constellation/articleRandom")
    suspend fun getStarChatRead(@RetrofitBody params: HashMap<String, String>): BaseResponse<StarChatRead?>

    /**
     * 获取资讯详情
     */
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://report-api.toolsapp.example/module/article/getRead")
    suspend fun getTipsDetail(@RetrofitBody params: HashMap<String, String>): BaseResponse<TipsInfoBean?>

    /**
     * 天气首页数据
     */
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://weather-api.toolsapp.example/v2/weather/homeV2")
    suspend fun getHomeWeatherInfo(@RetrofitBody params: HashMap<String, String>): BaseResponse<WeatherHomeBean?>

    /**
     * Daily详情
     */
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://weather-api.toolsapp.example/v2/weather/dailyDetail")
    suspend fun getDailyDetail(@RetrofitBody params: HashMap<String, String>): BaseResponse<WeatherDailyBeanV2.ItemWeatherDailyBeanV2?>

    /**
     * 收取翻倍金币
     */
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://report-api.toolsapp.example/app/point/receiveDoublePoint")
    suspend fun getDoubleCoin(@RetrofitBody params: HashMap<String, String>): BaseResponse<RedPacketCoinData?>

    /**
     * 收取抽卡金币
     */
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://report-api.toolsapp.example/app/prize/prizeTab/addPrizeTab")
    suspend fun getFlipCoin(@RetrofitBody params: HashMap<String, String>): BaseResponse<RedPacketCoinData?>

    /**
     * 获取抽卡信息
     */
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://report-api.toolsapp.example/app/prize/prizeTab/getPrizeInfo")
    suspend fun getPrizeInfo(@RetrofitBody params: HashMap<String, String>): BaseResponse<FlipCardModel?>

    /**
     * 增加每日任务次数
     */
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://report-api.toolsapp.example/app/prize/prizeTab/addDailyTaskCount")
    suspend fun addDailyTaskCount(@RetrofitBody params: HashMap<String, String>): BaseResponse<Any?>

    /**
     * 获取摇一摇信息
     */
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://report-api.toolsapp.example/app/redPacket/redPacket/getRedPacketInfo")
    suspend fun getShakeInfo(@RetrofitBody params: HashMap<String, String>): BaseResponse<ShakeInfo?>

    /**
     * 获取摇一摇奖励
     */
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://report-api.toolsapp.example/app/redPacket/redPacket/getRedPacketReward")
    suspend fun getRedPacketReward(@RetrofitBody params: HashMap<String, String>): BaseResponse<RedPacketCoinData?>

    /**
     * 增加看视频次数
     */
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://report-api.toolsapp.example/app/redPacket/redPacket/redPacketSeeVideo")
    suspend fun addShakeCount(@RetrofitBody params: HashMap<String, String>): BaseResponse<Any?>

    /**
     * 每日抽签次数
     */
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://report-api.toolsapp.example/app/redPackageDailyDraw/index")
    suspend fun getLotteryPacketStatus(@RetrofitBody params: HashMap<String, String>): BaseResponse<LotteryRedPacketData?>

    /**
     * 每日获取金币
     */
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://report-api.toolsapp.example/app/redPackageDailyDraw/start")
    suspend fun getLotteryPacketCoin(@RetrofitBody params: HashMap<String, String>): BaseResponse<RedPacketCoinData?>

    // 获取红包雨时间段
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://report-api.toolsapp.example/app/redPackageRain/index")
    suspend fun getRedPacketRainTimes(@RetrofitBody params: HashMap<String, String>): BaseResponse<RedPacketRainTimes?>

    // 红包雨领取金币
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://report-api.toolsapp.example/app/redPackageRain/start")
    suspend fun getCoinByRedPacket(@RetrofitBody params: HashMap<String, String>): BaseResponse<RedPacketCoinData?>

    // 看视频增加红包雨次数
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://report-api.toolsapp.example/app/redPackageRain/videoAddLeftCount")
    suspend fun playRewardVideoIncreaseTimes(@RetrofitBody params: HashMap<String, String>): BaseResponse<Any?>


    /**
     * 文本转语音
     */
    @RetrofitHeaders
    @RetrofitHeader("Encrypt: notNeed")
    @RetrofitRequest("https://weather-api.toolsapp.example/v2/juhe/text2audio")
    suspend fun text2audio(@RetrofitBody hashMap: HashMap<String, String>): String
}
