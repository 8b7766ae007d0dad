/*
 * States of an image upload: idle, in progress with a Float progress value, completed with the
 * uploaded file id, or failed with the cause and an optional error title.
 */
package app.upload

import android.net.Uri

sealed class UploadState {
    object UploadIdle : UploadState()
    data class Uploading(val progress: Float) : UploadState()
    data class UploadCompleted(val uri: Uri, val uploadedFileId: String) : UploadState() {
        override fun toString() = "UploadCompleted(uri=$uri, uploadedFileId=$uploadedFileId)"
    }

    data class UploadFailed(
        val uri: Uri,
        val throwable: Throwable,
        val errorTitle: String?
    ) : UploadState()
}
