/*
 * Lazily builds one ApiService on first access and hands out that same instance.
 */
package unnamed

object ApiServiceHolder {
    private val service by lazy {
        RetrofitClient.Companion.getInstance().create("https://service.example/", ApiService::class.java)
    }
    @JvmStatic
    fun getApiService(): ApiService {
        return service
    }
}
