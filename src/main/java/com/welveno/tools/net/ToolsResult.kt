/*
 * Models a network call's outcome as one of three cases: a server success with data, a
 * server-reported failure message, or a thrown error. toString prints that case's field.
 */
package com.welveno.tools.net

sealed class ToolsResult<out T> {
    data class Success<out T>(val data: T) : ToolsResult<T>()
    data class Failure(val errorMsg: String) : ToolsResult<Nothing>()
    data class Error(val throwable: Throwable) : ToolsResult<Nothing>()

    /**
     * 打印调试信息
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data = $data]"
            is Failure -> "Failure[errorMsg = $errorMsg]"
            is Error -> "Error[throwable = $throwable]"
        }
    }
}
