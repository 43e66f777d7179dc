package com.welveno.base.net

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.VipManager
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit clients of every API (Gson converter, one shared OkHttpClient).
 *
 * When the system property `api.host` is set (e.g. `http://127.0.0.1:8080/`), the scheme, host and
 * port of every request are replaced by it; the hosts written in the code stay the defaults.
 */
class RetrofitFactory private constructor() {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .addInterceptor(TokenInterceptor())
        .addInterceptor(HostInterceptor())
        .build()

    /** 以 baseUrl 创建接口 service */
    fun <T> create(baseUrl: String, service: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }

    /** Sends the stored account's token with every request. */
    private class TokenInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val token = VipManager.getToken()
            if (token.isEmpty()) {
                return chain.proceed(chain.request())
            }
            return chain.proceed(chain.request().newBuilder().header("token", token).build())
        }
    }

    /** Points the request at `api.host` when that property is set. */
    private class HostInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()
            val host = System.getProperty(API_HOST)?.toHttpUrlOrNull()
                ?: return chain.proceed(request)
            val url = request.url.newBuilder()
                .scheme(host.scheme)
                .host(host.host)
                .port(host.port)
                .build()
            return chain.proceed(request.newBuilder().url(url).build())
        }
    }

    companion object {
        /** 系统属性：替换所有接口的 scheme/host/port */
        const val API_HOST = "api.host"

        @JvmField
        val instance: RetrofitFactory = RetrofitFactory()

        @JvmStatic
        fun getInstance(): RetrofitFactory = instance
    }
}
