/*
 * Only GasPriceBean has fields, one province's price per fuel grade kept as nullable strings that
 * default to null; every other class here is empty, as is the class nested in WeatherDailyBeanV2.
 */
package com.welveno.tools.model

/*
 * Replies of the tool endpoints that no screen reads yet: types only.
 */

class Article

class BirthdayPasswordBean

class BloodMatchData

class CarveUpPointInfo

class CharacterAnalysisData

class CharacterQuestion

class FlipCardModel

/** 今日油价, in yuan per litre */
data class GasPriceBean(
    val province: String? = null,
    val oil92: String? = null,
    val oil95: String? = null,
    val oil98: String? = null,
    val oil0: String? = null
)

class IpModel

class JokeResult

class LatelyFestivalResult

class LimitCityResult

class LotteryRedPacketData

class LunchRewardBean

class PhoneNumberModel

class RateBean

class RateListBean

class RedPacketRainTimes

class RewardBeans

class StarChatRead

class StarFateData

class StarInfo

class StarTips

class TipsInfoBean

class TrafficRestrictionResult

class TranslateBean

class WeatherHomeBean

class YearHolidayResult

class YesterdayWiningData

class ZipCodeModel

class ZodiacMatch

class ZodiacQueryData

class WeatherDailyBeanV2 {
    /**
     * Nested, not inner, so it is created without a WeatherDailyBeanV2 instance.
     */
    class ItemWeatherDailyBeanV2
}
