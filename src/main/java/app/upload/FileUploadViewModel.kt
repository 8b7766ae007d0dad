/*
 * Tracks one file's upload state by collecting the flow from ImageUploader.upload and writing each
 * emitted UploadState into the view state. Starting an upload cancels any previous one. A failed
 * state keeps its uri, so retryUpload can restart the same file.
 */
package app.upload

import app.upload.UploadState.UploadFailed
import app.upload.UploadState.UploadIdle
import app.viewmodel.BaseViewModel
import app.coroutines.CoroutineDispatcherProvider
import android.net.Uri
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect

class FileUploadViewModel(
    uploadImageUseCase: ImageUploader,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel<FileUploadViewModel.FileUploadViewState>(
    FileUploadViewState(),
    coroutineDispatcherProvider,
    true
) {

    private val uploadFileUseCase: ImageUploader = uploadImageUseCase
    /**
     * Replaced on each upload call, so an earlier collector is cancelled instead of racing the new
     * one.
     */
    private var uploadJob: Job? = null

    fun removeUploadedFile() {

        applyState {

            copy(
                fileUploadState = UploadIdle
            )
        }
    }

    fun retryUpload() {

        // Retry works only from a failed state, because that state carries the uri; any other
        // state is ignored.
        when (val uploadState = currentState.fileUploadState) {
            is UploadFailed -> {

                applyState { copy(fileUploadState = UploadIdle) }
                upload(uploadState.uri)
            }
            else -> {}
        }
    }

    fun upload(uri: Uri) {

        uploadJob?.cancel()
        uploadJob = launch {
            withContext(bgDispatcher()) {
                // Exceptions thrown by the flow are swallowed here, so failures reach the UI only
                // through emitted UploadFailed states.
                runCatching {
                    uploadFileUseCase.upload(uri).collect { uploadState: UploadState ->
                        applyState { copy(fileUploadState = uploadState) }
                        when (uploadState) {
                            is UploadFailed -> uploadState.throwable.printStackTrace()
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    data class FileUploadViewState(
        val fileUploadState: UploadState = UploadIdle
    )
}
