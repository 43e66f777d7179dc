package unnamed

import com.welveno.base.net.RetrofitFactory
import kotlin.Unit

/** 驾考接口的默认地址 */
const val DRIVING_TEST_BASE_URL = "https://api.drivingtest.example/"

/**
 * Holds the one DrivingTestApi instance, reached as ServiceLocator.get(), getDrivingTestApi() and
 * getApi(), and the static forms of the result helpers.
 */
object ServiceLocator {

    private val api: DrivingTestApi by lazy {
        RetrofitFactory.instance.create(DRIVING_TEST_BASE_URL, DrivingTestApi::class.java)
    }

    @JvmStatic
    fun get(): DrivingTestApi = api

    /** 同 NetResult.onSuccess */
    inline fun <T> onSuccess(result: NetResult<T>, block: (T) -> Unit): NetResult<T> =
        result.onSuccess(block)

    /** 同 NetResult.onFailure */
    inline fun <T> onFailure(result: NetResult<T>, block: () -> Unit): NetResult<T> =
        result.onFailure(block)

    /** 同 NetResult.handleResult */
    fun <T> handleResult(result: NetResult<T>) = result.handleResult()
}

/** 驾考接口 */
fun getDrivingTestApi(): DrivingTestApi = ServiceLocator.get()

/** 驾考接口 */
fun getApi(): DrivingTestApi = ServiceLocator.get()
