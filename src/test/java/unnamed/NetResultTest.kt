/*
 * Checks how safeCall turns a response code or an exception into a result. It also checks which
 * chained handler runs and which toast, if any, appears. Both the fluent extension calls and the
 * ServiceLocator function forms are exercised. Robolectric's toast shadow reports the message
 * shown.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.IOException

/** The result helpers: code 200 runs the success block, other codes and exceptions are reported. */
@RunWith(RobolectricTestRunner::class)
class NetResultTest {

    @Test
    fun successRunsTheBlockWithTheData() = runBlocking {
        var got: String? = null
        // The handlers return the result, so the calls chain. For code 200 handleResult must show
        // no toast.
        safeCall { BaseResponse(200, "success", "data") }
            .onSuccess { got = it }
            .onFailure { got = "failed" }
            .handleResult()
        assertEquals("data", got)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failureCodeSkipsTheBlockAndShowsTheMessage() = runBlocking {
        var failed = false
        val result = safeCall { BaseResponse(401, "请先登录", null as String?) }
        // The same chain is written in function form. For code 401 only the failure block runs,
        // and checkResult then shows the message.
        ServiceLocator.onFailure(ServiceLocator.onSuccess(result) { throw AssertionError() }) { failed = true }
        result.checkResult()
        assertEquals(true, failed)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun exceptionBecomesAnErrorResult() = runBlocking {
        val result = safeCall<String> { throw IOException("no route") }
        // mapResult must skip its block on an error. handleError then shows the fixed 网络请求失败 text
        // instead of the exception's message.
        result.mapResult { throw AssertionError() }.handleError()
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast())
    }
}
