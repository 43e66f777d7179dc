package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.base.net.RetrofitFactory

/** The wallpaper API's client factory: the app's own network layer. */
class RetrofitClient {
    companion object {
        fun getInstance(): RetrofitFactory = RetrofitFactory.instance
    }
}

/** 壁纸接口：参数 classId、pageNo、pageSize */
interface ApiService {

    /** 壁纸列表 */
    @ce0
    @pk1("wallpaper/list")
    suspend fun fetchWallpapers(@dc0 params: HashMap<String, String>): BaseResponse<WallpaperListModel>

    /** 视频列表 */
    @ce0
    @pk1("wallpaper/videoList")
    suspend fun fetchVideos(@dc0 params: HashMap<String, String>): BaseResponse<VideoListModel>
}

/** 壁纸接口 */
object ApiClient {
    fun api(): ApiService = ApiServiceHolder.getApiService()
}
