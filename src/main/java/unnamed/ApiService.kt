/*
 * Wires the wallpaper endpoints: ApiService declares two form-encoded POST calls that send the
 * params map as fields and return a BaseResponse, ApiClient.api hands out what
 * ApiServiceHolder.getApiService returns, and RetrofitClient exposes the shared RetrofitFactory.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.base.net.RetrofitFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The wallpaper API's client factory: the app's own network layer. */
class RetrofitClient {
    companion object {
        fun getInstance(): RetrofitFactory = RetrofitFactory.instance
    }
}

/** 壁纸接口：参数 classId、pageNo、pageSize */
interface ApiService {

    /** 壁纸列表 */
    @FormUrlEncoded
    @POST("wallpaper/list")
    suspend fun fetchWallpapers(@FieldMap params: HashMap<String, String>): BaseResponse<WallpaperListModel>

    /** 视频列表 */
    @FormUrlEncoded
    @POST("wallpaper/videoList")
    suspend fun fetchVideos(@FieldMap params: HashMap<String, String>): BaseResponse<VideoListModel>
}

/** 壁纸接口 */
object ApiClient {
    fun api(): ApiService = ApiServiceHolder.getApiService()
}
