package com.welveno.tools.net

import kotlinx.coroutines.CancellationException

val apiLib: ToolsApiService by lazy {
    RetrofitFactory.instance.create("https://account-api.toolsapp.example/", ToolsApiService::class.java)
}

/**
 * 封装网络请求：返回码 200 为成功，其余为失败，抛出异常为错误
 */
suspend fun <T> execute(block: suspend () -> BaseResponse<T>): ToolsResult<T>? {
    var result: ToolsResult<T>? = null
    runCatching {
        block()
    }.onSuccess {
        // Only code 200 yields Success, and its data may still be null.
        result = if (it.code == BaseResponse.SUCCESS_CODE) ToolsResult.Success(it.data) else ToolsResult.Failure(it.msg)
    }.onFailure {
        // runCatching also catches a cancellation; it is thrown on so the caller stops.
        if (it is CancellationException) throw it
        result = ToolsResult.Error(it)
    }
    return result
}
