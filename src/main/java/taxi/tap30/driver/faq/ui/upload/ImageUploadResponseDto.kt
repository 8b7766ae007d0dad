package taxi.tap30.driver.faq.ui.upload

import UGL.OJW
import androidx.annotation.Keep

/**
 * Keeps the class and field intact when code is shrunk.
 */
@Keep
data class ImageUploadResponseDto(
    @OJW("imageId") val imageId: String,
)
