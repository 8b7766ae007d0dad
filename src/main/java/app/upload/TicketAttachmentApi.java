package app.upload;

public interface TicketAttachmentApi {

    @SPJ.Multipart
    @SPJ.UFF_2(value = "v2/media/attachment/ticket")
    public abstract java.lang.Object uploadFile(@SPJ.Part
    @org.jetbrains.annotations.NotNull
    NFH.MultipartBody.Part file, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super app.dto.ApiResponse<taxi.tap30.driver.faq.ui.upload.ImageUploadResponseDto>> continuation);
}
