package com.welveno.android.extrainfo.network

/**
 * Reply of the extra-info service: code 200 is success, msg the message, data the payload.
 */
class ApiResponse<out T>(val code: Int, val msg: String?, val data: T?) {

    fun isSuccess(): Boolean = code == 200
}
