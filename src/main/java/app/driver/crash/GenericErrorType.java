/*
 * Gson type token for ApiResponse of ErrorDto, used for NetworkErrorMapper's first-pass parse.
 */
package app.driver.crash;

import app.dto.ApiResponse;
import app.dto.ErrorDto;

import com.google.gson.reflect.TypeToken;

public final class GenericErrorType extends TypeToken<ApiResponse<? extends ErrorDto>> {
}
