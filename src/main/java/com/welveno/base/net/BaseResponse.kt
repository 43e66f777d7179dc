package com.welveno.base.net

/**
 * 接口统一返回：code 200 为成功，msg 为提示信息，data 为数据。
 * Declared covariant so that a BaseResponse<RegisterBean> is also a BaseResponse<RegisterBean?>.
 */
class BaseResponse<out T>(val code: Int, val msg: String, val data: T) {

    /** 返回码 200 为成功 */
    fun isSuccess(): Boolean = code == SUCCESS_CODE

    companion object {
        const val SUCCESS_CODE = 200
    }
}
