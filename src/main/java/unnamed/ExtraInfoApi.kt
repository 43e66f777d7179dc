/*
 * Declares a suspending form-encoded POST that sends a project id and client name and returns the
 * app's extra info wrapped in ApiResponse.
 */
package unnamed

import com.welveno.android.extrainfo.api.ExtraInfoResponse
import com.welveno.android.extrainfo.network.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** 获取App附加信息 **/
interface ExtraInfoApi {
    @FormUrlEncoded
    @POST("/api/app/getAppExtraInfo")
    suspend fun getAppExtraInfo(
            @Field("projectId") projectId: String,
            @Field("appClient") appClient: String
    ): ApiResponse<ExtraInfoResponse>
}
