package com.welveno.driveassistant.wxapi

/**
 * Started by the WeChat app with the answer to a pay request; WXEntryActivity handles it.
 */
class WXPayEntryActivity : WXEntryActivity()
