package unnamed

import android.os.Handler
import android.os.Looper
import com.welveno.base.net.BaseResponse
import com.welveno.base.util.ToastUtil
import kotlinx.coroutines.CancellationException
import kotlin.Unit

/**
 * Outcome of one request: Success when the server answered code 200, Failure for any other code,
 * Error when the call threw.
 */
sealed class NetResult<out T> {
    class Success<out T>(val data: T) : NetResult<T>()
    class Failure(val code: Int, val msg: String) : NetResult<Nothing>()
    class Error(val throwable: Throwable) : NetResult<Nothing>()
}

/**
 * 执行请求并包装结果：code 200 为 Success，其余为 Failure，抛出异常为 Error。
 * The data of a nullable response (`BaseResponse<T?>`) is handed on as T.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> safeCall(block: suspend () -> BaseResponse<T?>): NetResult<T> {
    return try {
        val response = block()
        if (response.isSuccess()) {
            NetResult.Success(response.data as T)
        } else {
            NetResult.Failure(response.code, response.msg)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        NetResult.Error(e)
    }
}

/** 成功时执行 block，返回原结果以便继续处理失败 */
inline fun <T> NetResult<T>.onSuccess(block: (T) -> Unit): NetResult<T> {
    if (this is NetResult.Success) {
        block(data)
    }
    return this
}

/** 同 onSuccess */
inline fun <T> NetResult<T>.mapResult(block: (T) -> Unit): NetResult<T> = onSuccess(block)

/** 同 onSuccess */
inline fun <T> NetResult<T>.handleSuccess(block: (T) -> Unit): NetResult<T> = onSuccess(block)

/** 失败或异常时执行 block */
inline fun <T> NetResult<T>.onFailure(block: () -> Unit): NetResult<T> {
    if (this !is NetResult.Success) {
        block()
    }
    return this
}

/** 处理失败：提示服务端的 msg，异常时提示网络请求失败 */
fun <T> NetResult<T>.handleResult() {
    when (this) {
        is NetResult.Failure -> toastOnMain(msg)
        is NetResult.Error -> toastOnMain("网络请求失败")
        is NetResult.Success -> {}
    }
}

/** Some callers handle the result on a background thread; the toast is shown on the main thread. */
private fun toastOnMain(msg: String) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        ToastUtil.showShort(msg)
    } else {
        Handler(Looper.getMainLooper()).post { ToastUtil.showShort(msg) }
    }
}

/** 同 handleResult */
fun <T> NetResult<T>.handleError() = handleResult()

/** 同 handleResult */
fun <T> NetResult<T>.handleFailure() = handleResult()

/** 同 handleResult */
fun <T> NetResult<T>.checkResult() = handleResult()

/** 同 handleResult */
fun <T> NetResult<T>.check() = handleResult()
