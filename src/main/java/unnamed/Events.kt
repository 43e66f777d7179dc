package unnamed

import kotlin.Unit

/*
 * The EventBus events of the app. Where the code names one event in several ways, the names are
 * joined here, so that what one side posts the other receives.
 */

/** The bus itself: EventDispatcher.getDefault() is EventBus.getDefault(). */
typealias EventDispatcher = org.greenrobot.eventbus.EventBus

/** A user logged in. */
class LoginSuccessEvent

/** The membership information changed (posted by VipManager when the member list changes). */
class AdRefreshEvent

/** An Alipay payment succeeded ([type] 1). */
class ZfbPaySuccessEvent(val type: Int = 1)

typealias PayEvent = ZfbPaySuccessEvent
typealias ZfbResultEvent = ZfbPaySuccessEvent
typealias EventMessage = ZfbPaySuccessEvent

/**
 * A WeChat callback: [type] 1 is a login authorization carrying its [code], 3 a finished payment.
 */
class WechatAuthEvent(val type: Int, val code: String = "") {
    constructor(code: String, type: Int) : this(type, code)
}

typealias WeChatAuthEvent = WechatAuthEvent
typealias PaySuccessEvent = WechatAuthEvent
