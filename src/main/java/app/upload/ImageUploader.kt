/*
 * Turns one image upload into a Flow of UploadState. It first emits zero progress, then progress
 * updates while the request body is written, then either completion with the server's image id or
 * failure with a parsed error title. The image goes through the resize converter before it is sent
 * as a multipart part named image. The flow closes itself after the final state.
 */
package app.upload

import android.content.Context
import android.net.Uri
import core.errors.ThrowableParser
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import taxi.tap30.driver.faq.ui.upload.ImageUploadResponseDto
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ImageUploader constructor(
    private val fileUploadApi: TicketAttachmentApi,
    private val errorParser: ThrowableParser,
    applicationContext: Context,
    private val imageResizeUseCase: ImageFileConverter
) {

    fun upload(uri: Uri): Flow<UploadState> {
        return callbackFlow {
            if (!isClosedForSend)
                sendBlocking(UploadState.Uploading(0f))
            try {
                // Suspends until resize hands the file back through the continuation it is given;
                // a failure there is caught below and emitted as UploadFailed.
                val imageFile = suspendCoroutineUninterceptedOrReturn<File> { imageResizeUseCase.resize(uri, it) }
                val compressedImageFileBody = ProgressRequestBody(
                    imageFile,
                    "multipart/form-data".toMediaTypeOrNull()
                ) {
                    if (!isClosedForSend)
                        sendBlocking(UploadState.Uploading(it))
                }
                val imageToUpload =
                    MultipartBody.Part.createFormData(
                        "image",
                        "image-${System.currentTimeMillis()}.png",
                        compressedImageFileBody
                    )
                val imageId: ImageUploadResponseDto = fileUploadApi.uploadFile(imageToUpload).data

                if (!isClosedForSend)
                    sendBlocking(UploadState.UploadCompleted(uri, imageId.imageId))

            } catch (t: Throwable) {
                if (!isClosedForSend)
                    sendBlocking(UploadState.UploadFailed(uri, t, errorParser.parse(t)))
            }
            // Closing before awaitClose ends the flow after the last state, so it does not wait
            // for the collector to cancel.
            close()
            awaitClose()
        }
    }
}
