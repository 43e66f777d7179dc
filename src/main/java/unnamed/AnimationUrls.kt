package unnamed

import com.welveno.base.net.RetrofitFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Where the tools' Lottie animations are served.
 */
object AnimationUrls {

    private const val BASE_URL = "https://wifi-api.toolsapp.example/animation/"

    /**
     * The URL of animation [name]; on the host named by the `api.host` property when it is set,
     * as the API requests are.
     */
    fun getUrl(name: String): String {
        val url = (BASE_URL + name).toHttpUrl()
        val host = System.getProperty(RetrofitFactory.API_HOST)?.toHttpUrlOrNull() ?: return url.toString()
        return url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build().toString()
    }
}
