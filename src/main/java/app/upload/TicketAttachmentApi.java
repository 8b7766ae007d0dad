package app.upload;

import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface TicketAttachmentApi {

    @Multipart
    @POST(value = "v2/media/attachment/ticket")
    public abstract java.lang.Object uploadFile(@Part
    @org.jetbrains.annotations.NotNull
    MultipartBody.Part file, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super app.dto.ApiResponse<taxi.tap30.driver.faq.ui.upload.ImageUploadResponseDto>> continuation);
}
