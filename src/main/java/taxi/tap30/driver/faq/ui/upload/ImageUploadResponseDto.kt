/*
 * Gson payload carrying the image id returned after an image upload.
 */
package taxi.tap30.driver.faq.ui.upload

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ImageUploadResponseDto(
    @SerializedName("imageId") val imageId: String,
)
