/*
 * Request body sending a phone number, its confirmation, device info and the package name, each
 * under the Gson key set by SerializedName.
 */
package taxi.tap30.driver.core.api

import app.dto.DeviceInfoDto
import com.google.gson.annotations.SerializedName

data class PhoneNumberRequestDto(
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("confirmation") val confirmation: ConfirmationDto,
    @SerializedName("deviceInfo") val deviceInfo: DeviceInfoDto,
    @SerializedName("packageName") val packageName: String
)
