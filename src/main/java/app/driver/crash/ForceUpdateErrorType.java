/*
 * Gson type token for ApiResponse of ForceUpdateNetworkErrorDto, used by NetworkErrorMapper for
 * the FORCE_UPDATE code.
 */
package app.driver.crash;

import app.dto.ApiResponse;

import com.google.gson.reflect.TypeToken;

import taxi.tap30.driver.core.entity.ForceUpdateNetworkErrorDto;

public final class ForceUpdateErrorType extends TypeToken<ApiResponse<? extends ForceUpdateNetworkErrorDto>> {
}
