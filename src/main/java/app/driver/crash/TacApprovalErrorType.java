/*
 * Gson type token for ApiResponse of TacApprovalIsNeededNetworkErrorDto, used by
 * NetworkErrorMapper for its TAC code.
 */
package app.driver.crash;

import app.dto.ApiResponse;

import com.google.gson.reflect.TypeToken;

import taxi.tap30.driver.core.entity.TacApprovalIsNeededNetworkErrorDto;

public final class TacApprovalErrorType extends TypeToken<ApiResponse<? extends TacApprovalIsNeededNetworkErrorDto>> {
}
