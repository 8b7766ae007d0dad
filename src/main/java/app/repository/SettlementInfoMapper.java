/*
 * Unwraps a settlement info response and delegates the conversion to DtoMapper.toSettlementInfo;
 * SettlementRepository.getUserSettlement maps with this shared instance and returns the result as
 * a SettlementInfoState.
 */
package app.repository;

import app.dto.ApiResponse;
import app.dto.SettlementInfoDto;
import app.locale.DtoMapper;

import io.reactivex.functions.Function;

import taxi.tap30.driver.core.entity.SettlementInfoState;

public final class SettlementInfoMapper<T, R> implements Function<ApiResponse<SettlementInfoDto>, SettlementInfoState.SettlementInfo> {
    public static final SettlementInfoMapper INSTANCE = new SettlementInfoMapper();

    @Override
    public SettlementInfoState.SettlementInfo apply(ApiResponse<SettlementInfoDto> apiResponse) {
        return DtoMapper.toSettlementInfo(apiResponse.getData());
    }
}
