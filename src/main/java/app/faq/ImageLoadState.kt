/*
 * Image load states: Loading and Failed keep a Uri, Loaded a URL string.
 */
package app.faq

import android.net.Uri

sealed class ImageLoadState {
    data class Loading(val uri: Uri) : ImageLoadState()
    data class Loaded(val imageUrl: String) : ImageLoadState()
    data class Failed(val uri: Uri, val imageId: String) : ImageLoadState()
}
