package com.welveno.tools.net

/** The tools API's response and client factory are the app's own network layer. */
typealias BaseResponse<T> = com.welveno.base.net.BaseResponse<T>
typealias RetrofitFactory = com.welveno.base.net.RetrofitFactory

/** 同 apiLib */
fun getApiLib(): ToolsApiService = apiLib
