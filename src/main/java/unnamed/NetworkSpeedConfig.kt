/*
 * Holds the settings for a network speed test and diagnosis screen in one mutable, Serializable
 * object. The settings are layout and drawable resource ids, colors, counters, display strings and
 * lists of test entries. It has no methods: each property gets its default when an instance is
 * built, and callers read or overwrite the properties directly. The lists and their items are
 * created anew for each instance, so editing one config's list leaves every other instance's lists
 * unchanged. Each color string is passed through toColor once, during construction, not on each
 * read.
 */
package unnamed

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.welveno.ad.rewardvideo.toColor
import com.welveno.tools.R
import java.io.Serializable

/**
 * Java serialization writes every property, including the ArrayLists, so the FunctionItem and
 * SpeedTestSite elements must be serializable too, or writing throws NotSerializableException. No
 * serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing a
 * property changes it, and reading data saved before the change then fails with
 * InvalidClassException.
 */
class NetworkSpeedConfig : Serializable {
    /**
     * Starts at 0, which Android treats as no resource (Resources.ID_NULL), unlike layoutRes2,
     * which holds a real layout id from the start.
     */
    var layoutRes = 0
    var speedTestRunning = false
    var progressValue = 0//测速进度
    var speedTested = false
    var ringWidth = 0//圆环的宽度
    var ringRadius = 0
    var hasNetwork = false
    /**
     * Defaults to 0, while progressMax further down defaults to 10. They are independent
     * properties, and setting one does not update the other.
     */
    var maxProgress = 0

    @ColorInt
    var bgColor: Int = "#00000000".toColor()

    @LayoutRes
    var layoutRes2: Int = R.layout.e3

    //每个类型的名称和图标
    var speedItems = arrayListOf(
        FunctionItem(R.drawable.L, FunctionType.function1.label, FunctionType.function1, true),
        FunctionItem(R.drawable.S, FunctionType.function2.label, FunctionType.function2, true),
        FunctionItem(R.drawable.T, FunctionType.function3.label, FunctionType.function3),
        FunctionItem(R.drawable.U, FunctionType.function4.label, FunctionType.function4),
        FunctionItem(R.drawable.V, FunctionType.function5.label, FunctionType.function5),
        FunctionItem(R.drawable.W, FunctionType.function6.label, FunctionType.function6),
        FunctionItem(R.drawable.X, FunctionType.function7.label, FunctionType.function7),
        FunctionItem(R.drawable.Y, FunctionType.function8.label, FunctionType.function8),
        FunctionItem(R.drawable.Z, FunctionType.function9.label, FunctionType.function9),
    )

    //列数网格)展示
    var gridSpan: Int = 2

    /**
     * Plain ints with no bounds checks: the class keeps no relation between level, minLevel and
     * maxLevel. A caller can set level to 0 or 11 and it is stored as given.
     */
    var level: Int = 3
    var maxLevel: Int = 10
    var progressMax: Int = 10

    //连接虚线的颜色
    @ColorInt
    var lineColor: Int = "#00000000".toColor()

    /**
     * Like the other resource id properties, this holds an id from the shared R class. Swapping it
     * for a layout with different view ids breaks any code that looks those views up.
     */
    var emptyLayoutRes: Int = R.layout.f3

    //单个测速项--右侧
    var cardItems: ArrayList<FunctionItem> = arrayListOf(
        FunctionItem(
            icon = R.drawable.M, label = FunctionType.function10.label, status = FunctionType.function10
        ),
        FunctionItem(
            icon = R.drawable.N, label = FunctionType.function11.label, status = FunctionType.function11
        ),
        FunctionItem(
            icon = R.drawable.P, label = FunctionType.function13.label, status = FunctionType.function13
        ),
        FunctionItem(
            icon = R.drawable.R, label = FunctionType.function15.label, status = FunctionType.function15
        ),
        FunctionItem(
            icon = R.drawable.O, label = FunctionType.function12.label, status = FunctionType.function12
        ),
        FunctionItem(
            icon = R.drawable.Q, label = FunctionType.function14.label, status = FunctionType.function14
        ),
    )

    @LayoutRes
    var titleLayoutRes: Int = R.layout.m0

    //true：有动画效果，false:无动画效果
    var animated: Boolean = true

    @ColorInt
    var colorPrimary: Int = "#426DFF".toColor()

    @ColorInt
    var colorDanger: Int = "#FF2828".toColor()

    @ColorInt
    var colorSuccess: Int = "#3BD021".toColor()

    @ColorInt
    var colorGood: Int = "#21CC62".toColor()

    @ColorInt
    var colorInfo: Int = "#3085FF".toColor()

    @ColorInt
    var colorWarn: Int = "#FF501E".toColor()

    @ColorInt
    var colorError: Int = "#E40D0D".toColor()

    @ColorInt
    var colorDarkRed: Int = "#880E0E".toColor()

    @ColorInt
    var colorFast: Int = "#1FBB22".toColor()

    @ColorInt
    var colorOrange: Int = "#FF8A35".toColor()

    /**
     * Has the same default as colorDanger, but the two are separate properties: recoloring one
     * leaves the other at its own value.
     */
    @ColorInt
    var colorAlert: Int = "#FF2828".toColor()

    @DrawableRes
    var iconRes: Int = R.drawable.K

    @DrawableRes
    var iconSmallRes: Int = R.drawable.J

    @LayoutRes
    var headerLayoutRes: Int = R.layout.g3

    /**
     * columns (1), itemLimit (10) and gridSpan (2) are unrelated defaults, and none of them is
     * derived from the others or from the list sizes.
     */
    var columns: Int = 1

    var itemLimit: Int = 10
    //背景颜色
    @ColorInt
    var background: Int = "#00000000".toColor()
    //6段网速标签文字
    var labelExcellent: String = "极好"
    var labelFast: String = "很快"
    var labelNormal: String = "正常"
    var labelSlow: String = "较慢"
    var labelPoor: String = "很差"
    var labelTerrible: String = "极差"
    //遇到上网问题网络检测
    var troubleshootTitle: String = "上不了网怎么办？"
    //检测上不了网的问题
    var checkingNetworkMsg: String = "正在帮您检测上不了网的问题"

    var slowNetworkMsg: String = "网速太慢，经常卡顿"
    //检测上网慢的问题
    var checkingSpeedMsg: String = "正在帮您检测上网慢的问题"

    var slowDownloadTitle: String = "下载文件慢"
    //检测下载慢的问题
    var checkingDownloadMsg: String = "正在帮您检测下载慢的问题"
    //打不开网页
    var pageLoadFailTitle: String = "打不开网页"
    //检测打不开网页的问题
    var checkingPageMsg: String = "正在帮您检测打不开网页的问题"
    //您的网络连接正常，%s将对热门网站进行测速，请稍等...
    var webSpeedTestFormat: String = "您的网络连接正常，%s将对热门网站进行测速，请稍等…"
    //玩游戏卡顿
    var gameLagTitle: String = "玩游戏卡顿"
    //检测玩游戏卡顿的问题
    var checkingGameMsg: String = "正在帮您检测玩游戏卡顿的问题"
    //您的网络连接正常，%s将对热门游戏进行测速，请稍等...
    var gameSpeedTestFormat: String = "您的网络连接正常，%s将对热门游戏进行测速，请稍等…"

    /**
     * Each problem type has a title property and a matching checking message, and the web, game,
     * video and live types each add a format string. Each format string has one %s placeholder, so
     * it needs exactly one argument.
     */
    var videoLagTitle: String = "看视频卡顿"

    var checkingVideoMsg: String = "正在帮您检测看视频卡顿的问题"
    //您的网络连接正常，%s将对热门视频进行测速，请稍等...
    var videoSpeedTestFormat: String = "您的网络连接正常，%s将对热门视频进行测速，请稍等…"

    var liveLagTitle: String = "看直播卡顿"
    //正在帮您检测看直播卡顿的问题
    var checkingLiveMsg: String = "正在帮您检测看直播卡顿的问题"
    //您的网络连接正常，%s将对热门直播进行测速，请稍等...
    var liveSpeedTestFormat: String = "您的网络连接正常，%s将对热门直播进行测速，请稍等…"
    //我的网络需要优化吗？
    var optimizeQuestion: String = "我的网络需要优化吗？"
    //开始检测您的网络
    var startDetectButton: String = "开始检测您的网络"
    //检测选项列表
    var socialSites = arrayListOf(
        SpeedTestSite(icon = R.drawable.h1, title = "新浪微博", url = "terraria.org"),
        SpeedTestSite(icon = R.drawable.i1, title = "知乎", url = "zhihu.com"),
        SpeedTestSite(icon = R.drawable.L0, title = "腾讯视频", url = "v.qq.com"),
        SpeedTestSite(icon = R.drawable.K0, title = "爱奇艺", url = "iqiyi.com")
    )

    /**
     * Every site list holds four entries of icon, title and host. The two entries shared with
     * socialSites are equal in value but are separate objects, so editing one list does not change
     * the other.
     */
    var gameSites = arrayListOf(
        SpeedTestSite(icon = R.drawable.B0, title = "王者荣耀", url = "pvp.qq.com"),
        SpeedTestSite(icon = R.drawable.C0, title = "英雄联盟手游", url = "terraria.org"),
        SpeedTestSite(icon = R.drawable.A0, title = "穿越火线", url = "cfm.qq.com"),
        SpeedTestSite(icon = R.drawable.D0, title = "原神", url = "terraria.org")
    )

    var videoSites = arrayListOf(
        SpeedTestSite(icon = R.drawable.L0, title = "腾讯视频", url = "v.qq.com"),
        SpeedTestSite(icon = R.drawable.N0, title = "优酷", url = "youku.com"),
        SpeedTestSite(icon = R.drawable.K0, title = "爱奇艺", url = "iqiyi.com"),
        SpeedTestSite(icon = R.drawable.M0, title = "西瓜视频", url = "ixigua.com")
    )
    var liveSites = arrayListOf(
        SpeedTestSite(icon = R.drawable.F0, title = "抖音", url = "douyin.com"),
        SpeedTestSite(icon = R.drawable.H0, title = "快手", url = "kuaishou.com"),
        SpeedTestSite(icon = R.drawable.G0, title = "虎牙直播", url = "huya.com"),
        SpeedTestSite(icon = R.drawable.E0, title = "斗鱼", url = "douyu.com")
    )

    var wifiDisconnectedMsg: String = "WiFi网络未连接。"

    //网络连接正常，可以正常上网。
    var normalNetworkMsg: String = "网络连接正常，可以正常上网。"

    /**
     * Long advice texts are kept as single strings. Line breaks, if any are wanted, must come from
     * the view that shows them.
     */
    var weakSignalAdvice: String =
        "信号强度较差，建议将上网设备移动至光猫/路由器附近(1米内最佳)，重新进行检测。"

    var speedFactorsAdvice: String =
        "网速与周边网络使用人数、您的终端、路由器、网线均有关系，建议检查这些硬件设备。"
    //%s打开速度%s，建议优化网络后重试。
    var openSpeedFormat: String = "%s打开速度%s，建议优化网络后重试。"
    //打开速度：%s
    var openSpeedLabel: String = "打开速度：%s"
    //你的网速太棒了，网页蹭的一下就打开了
    var greatSpeedMsg: String = "你的网速太棒了，网页蹭的一下就打开了"
    //哇塞，你打开的网页秒开，可以畅享上网冲浪自由的感觉
    var excellentPageMsg: String = "哇塞，你打开的网页秒开，可以畅享上网冲浪自由的感觉"
    //你打开网页速度正常，和大部分小伙伴速度一致
    var normalPageMsg: String = "你打开网页速度正常，和大部分小伙伴速度一致"
    //你打开网页速度较慢，需要你耐心等候
    var slowPageMsg: String = "你打开网页速度较慢，需要你耐心等候"
    //你打开网页速度很差，可能存在无法访问的情况
    var poorPageMsg: String = "你打开网页速度很差，可能存在无法访问的情况"
    //你打开网页速度极差，请优化网络后重试
    var terriblePageMsg: String = "你打开网页速度极差，请优化网络后重试"

    @LayoutRes
    var resultLayoutRes: Int = R.layout.N0

    /**
     * stepCount, startLevel, minLevel, defaultLevel and deviceLevel all default to 1 as
     * independent properties. Raising one leaves the others at 1.
     */
    var stepCount: Int = 1
    //是否显示结果  true：显示  false：不显示
    var showResult = true
    //按钮布局
    @LayoutRes
    var buttonLayoutRes: Int = R.layout.x3

    var startLevel: Int = 1

    @ColorInt
    var dividerColor: Int = "#F1F1F1".toColor()

    var minLevel: Int = 1

    var listLayoutRes: Int = R.layout.r0

    @LayoutRes
    var itemLayoutRes: Int = R.layout.j3

    var defaultLevel: Int = 1

    /**
     * The type is inferred as Int from the R field, the same as the explicitly typed resource
     * properties.
     */
    @DrawableRes
    var successIconRes = R.drawable.u2

    @DrawableRes
    var failIconRes = R.drawable.v2

    /**
     * colorAccent and colorPrimary hold different default blues. Changing one does not restyle
     * whatever reads the other.
     */
    @ColorInt//主色调
    var colorAccent: Int = "#365EEC".toColor()

    @ColorInt
    var colorText: Int = "#36383E".toColor()
    //通用设备
    var genericDeviceName: String = "通用设备"
    //未知
    var unknownDeviceName: String = "未知"
    //当前设备
    var currentDeviceName: String = "当前设备"

    @LayoutRes
    var deviceLayoutRes: Int = R.layout.A0

    @LayoutRes
    var deviceIconLayoutRes: Int = R.layout.r3

    var deviceLevel: Int = 1

    /**
     * Defaults to true, and nothing in this class changes it after construction.
     */
    var deviceVisible: Boolean = true

    var extraText: String = ""

    @LayoutRes
    var extraLayoutRes: Int = R.layout.a0

    @LayoutRes
    var footerLayoutRes: Int = R.layout.K

    /**
     * Drawable id paired with footerLayoutRes above. Both are plain ids, so the drawable must
     * exist in the same resources as R.
     */
    @DrawableRes
    var footerIconRes: Int = R.drawable.I

}
