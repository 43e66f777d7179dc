package unnamed

import com.welveno.android.extrainfo.api.ExtraInfoResponse
import com.welveno.android.extrainfo.network.ApiResponse

/** 获取App附加信息 **/
interface ExtraInfoApi {
    /**
     * The parameters are bound under the names projectId and appClient; the body arrives wrapped
     * in ApiResponse.
     */
    @ce0
    @pk1("/api/app/getAppExtraInfo")
    suspend fun getAppExtraInfo(
            @cc0("projectId") projectId: String,
            @cc0("appClient") appClient: String
    ): ApiResponse<ExtraInfoResponse>
}
