package com.welveno.tools.model

/**
 * The web pages of the tools, with their titles and addresses.
 */
enum class WebViewEnum(val title: String, val url: String) {
    TEMPERATURE("温度计", "http://web.example/module/tools/temperature")
}
