/*
 * A Retrofit interface that uploads one multipart file part in a suspending POST and returns the
 * server's ApiResponse wrapping the upload result.
 */
package app.upload

import app.dto.ApiResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import taxi.tap30.driver.faq.ui.upload.ImageUploadResponseDto

interface TicketAttachmentApi {

    @Multipart
    @POST(value = "v2/media/attachment/ticket")
    suspend fun uploadFile(@Part file: MultipartBody.Part): ApiResponse<ImageUploadResponseDto>
}
