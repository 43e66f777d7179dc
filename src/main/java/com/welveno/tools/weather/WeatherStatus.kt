/*
 * Looks up weather conditions and air-quality levels and picks the matching Chinese text, drawable
 * and numeric code. Weather rows are matched by status string or by code, and air-quality rows by
 * level. Each lookup scans its whole list and keeps the last match. A miss falls back to a fresh
 * default row: code 9999 and "未知天气" for weather, level 1 "优" for air quality. applyWeatherIcon
 * turns a status into its code through getCodeByStatus, then picks a drawable from a night or a
 * day set based on the current hour.
 */
package com.welveno.tools.weather

import android.widget.ImageView
import com.welveno.tools.R
import unnamed.TimeUtils

object WeatherStatus {

    /**
     * One weather row; bgResId is private, so callers can read only status, desc, iconResId and
     * code.
     */
    class StatusInfo(
        val status: String,
        val desc: String,
        val iconResId: Int,
        private val bgResId: Int,
        val code: Int,
    )

    /**
     * Codes run 1 to 20 with no repeats, and status strings are unique. applyWeatherIcon and
     * applyStatusLevel rely on these code numbers, so renumbering a row changes which icon or
     * image level it gets. DUST and SAND share one icon.
     */
    private val statusInfos = listOf(
        StatusInfo("CLEAR_DAY", "晴", R.drawable.O0, R.drawable.x, 1),
        StatusInfo("CLEAR_NIGHT", "晴", R.drawable.Z0, R.drawable.x, 2),
        StatusInfo("PARTLY_CLOUDY_DAY", "多云", R.drawable.a1, R.drawable.x, 3),
        StatusInfo("PARTLY_CLOUDY_NIGHT", "多云", R.drawable.b1, R.drawable.x, 4),
        StatusInfo("CLOUDY", "阴", R.drawable.c1, R.drawable.x, 5),
        StatusInfo("LIGHT_HAZE", "轻度雾霾", R.drawable.d1, R.drawable.x, 6),
        StatusInfo("MODERATE_HAZE", "中度雾霾", R.drawable.e1, R.drawable.x, 7),
        StatusInfo("HEAVY_HAZE", "重度雾霾", R.drawable.f1, R.drawable.x, 8),
        StatusInfo("LIGHT_RAIN", "小雨", R.drawable.g1, R.drawable.x, 9),
        StatusInfo("MODERATE_RAIN", "中雨", R.drawable.P0, R.drawable.x, 10),
        StatusInfo("HEAVY_RAIN", "大雨", R.drawable.Q0, R.drawable.x, 11),
        StatusInfo("STORM_RAIN", "暴雨", R.drawable.R0, R.drawable.x, 12),
        StatusInfo("FOG", "雾", R.drawable.S0, R.drawable.x, 13),
        StatusInfo("LIGHT_SNOW", "小雪", R.drawable.T0, R.drawable.x, 14),
        StatusInfo("MODERATE_SNOW", "中雪", R.drawable.U0, R.drawable.x, 15),
        StatusInfo("HEAVY_SNOW", "大雪", R.drawable.V0, R.drawable.x, 16),
        StatusInfo("STORM_SNOW", "暴雪", R.drawable.W0, R.drawable.x, 17),
        StatusInfo("DUST", "浮尘", R.drawable.X0, R.drawable.x, 18),
        StatusInfo("WIND", "大风", R.drawable.Y0, R.drawable.x, 19),
        StatusInfo("SAND", "沙尘", R.drawable.X0, R.drawable.x, 20),
    )

    /**
     * Only level and name are readable outside the class; the two drawable ids are private.
     */
    class AirQualityLevel(
        val level: Int,
        val name: String,
        private val iconResId: Int,
        private val extraResId: Int,
    )

    /**
     * Levels 1 to 6 in ascending order, each listed once.
     */
    private val airQualityLevels = listOf(
        AirQualityLevel(1, "优", R.drawable.l, R.drawable.b),
        AirQualityLevel(2, "良", R.drawable.m, R.drawable.c),
        AirQualityLevel(3, "轻度污染", R.drawable.n, R.drawable.d),
        AirQualityLevel(4, "中度污染", R.drawable.o, R.drawable.e),
        AirQualityLevel(5, "重度污染", R.drawable.p, R.drawable.f),
        AirQualityLevel(6, "严重污染", R.drawable.q, R.drawable.g),
    )

    /**
     * A level with no row, such as 0 or 7, gets a newly built level-1 "优" object rather than the
     * list's own entry, so callers must not compare results by identity.
     */
    fun findAirQualityLevel(level: Int): AirQualityLevel {
        var result = AirQualityLevel(1, "优", R.drawable.l, R.drawable.b)
        airQualityLevels.forEach {
            if (level == it.level) {
                result = it
            }
        }
        return result
    }

    fun getAirQualityName(level: Int): String {
        return findAirQualityLevel(level).name
    }

    /**
     * Level 1 and every value outside 2..6 map to drawable a, while levels 2 through 6 share
     * drawable y. For example, 0 gives a and 4 gives y.
     */
    fun getAirQualityIcon(level: Int): Int {
        return when (level) {
            1 -> {
                R.drawable.a
            }

            2, 3, 4, 5, 6 -> {
                R.drawable.y
            }

            else -> {
                R.drawable.a
            }
        }
    }

    /**
     * Matching is exact and case-sensitive, so "clear_day" misses and returns the default with an
     * empty status and code 9999.
     */
    fun findStatusByName(status: String): StatusInfo {
        var result =
            StatusInfo("", "未知天气", R.drawable.O0, R.drawable.x, 9999)
        statusInfos.forEach {
            if (status == it.status) {
                result = it
            }
        }
        return result
    }

    /**
     * An unknown code, such as 0 or 21, returns the same kind of default row as an unknown name.
     */
    fun findStatusByCode(code: Int): StatusInfo {
        var result =
            StatusInfo("", "未知天气", R.drawable.O0, R.drawable.x, 9999)
        statusInfos.forEach {
            if (code == it.code) {
                result = it
            }
        }
        return result
    }

    /**
     * Repeats the scan inline and returns the same string as getDescription(code).
     */
    fun getDescriptionByCode(code: Int): String {
        var result =
            StatusInfo("", "未知天气", R.drawable.O0, R.drawable.x, 9999)
        statusInfos.forEach {
            if (code == it.code) {
                result = it
            }
        }
        return result.desc
    }

    fun getDescriptionByStatus(status: String): String {
        return findStatusByName(status).desc
    }

    fun getDescription(code: Int): String {
        return findStatusByCode(code).desc
    }

    /**
     * Unknown statuses yield 9999, which the icon code below treats through its else branches.
     */
    fun getCodeByStatus(status: String): Int {
        return findStatusByName(status).code
    }

    /**
     * Only the odd values 3 to 15 get a named direction. Everything else, including 1, even
     * numbers and negatives, returns "北风"; for example, 4 gives "北风".
     */
    fun getWindDirection(level: Int): String {
        return when (level) {
            3 -> {
                "东北风"
            }

            5 -> {
                "东风"
            }

            7 -> {
                "东南风"
            }

            9 -> {
                "南风"
            }

            11 -> {
                "西南风"
            }

            13 -> {
                "西风"
            }

            15 -> {
                "西北风"
            }

            else -> {
                "北风"
            }
        }
    }

    /**
     * The image level is the status code, so an unknown status sets level 9999.
     */
    fun applyStatusLevel(view: ImageView, status: String) {
        findStatusByName(status).iconResId
        view.setImageLevel(findStatusByName(status).code)
    }

    /**
     * Overwritten with the status on every applyWeatherIcon call.
     */
    private var lastStatus = ""
    private var lastLabel = ""
    fun applyWeatherIcon(view: ImageView,status: String) {
        //设置图标
        val isNight = TimeUtils.getHour(0) >= 19 || TimeUtils.getHour(0) < 7
        lastStatus = status
        val code = getCodeByStatus(status)
        when(isNight){
            true->{
              // Night set. Codes 1, 2 and 19, and any unmatched code such as 9999, use S2. Haze,
              // fog, dust and sand (6, 7, 8, 13, 18, 20) share G2.
              when(code){
                  1, 2, 19 ->{
                 view.setImageResource(R.drawable.S2)
                  }
                  3, 4 ->{
                    view.setImageResource(R.drawable.F2)
                  }
                  5 ->{
                    view.setImageResource(R.drawable.I2)
                  }
                  6, 7, 8, 13, 18, 20 ->{
                    view.setImageResource(R.drawable.G2)
                  }
                  9, 10 ->{
                    view.setImageResource(R.drawable.M2)
                  }
                  11, 12 ->{
                    view.setImageResource(R.drawable.K2)
                  }
                  14, 15 ->{
                    view.setImageResource(R.drawable.Q2)
                  }
                  16, 17 ->{
                    view.setImageResource(R.drawable.O2)
                  }
                  else ->{
                    view.setImageResource(R.drawable.S2)
                  }
                }
            }
            false->{
                // Day set, grouped like the night set. Clear, wind and unknown codes use R2, and
                // the haze group uses the same G2 drawable as at night.
                when(code){
                    1, 2, 19 ->{
                        view.setImageResource(R.drawable.R2)
                    }
                    3, 4 ->{
                        view.setImageResource(R.drawable.E2)
                    }
                    5 ->{
                        view.setImageResource(R.drawable.H2)
                    }
                    6, 7, 8, 13, 18, 20 ->{
                        view.setImageResource(R.drawable.G2)
                    }
                    9, 10 ->{
                        view.setImageResource(R.drawable.L2)
                    }
                    11, 12 ->{
                        view.setImageResource(R.drawable.J2)
                    }
                    14, 15 ->{
                        view.setImageResource(R.drawable.P2)
                    }
                    16, 17 ->{
                        view.setImageResource(R.drawable.N2)
                    }
                    else ->{
                        view.setImageResource(R.drawable.R2)
                    }
                }
            }
        }
    }
}
