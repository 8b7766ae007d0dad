/*
 * Unwraps the settlement setting nested inside a SettlementSettingDto2 response and converts it
 * with DtoMapper, for the updateSettlementConfig result in SettlementRepository.
 */
package app.repository;

import app.dto.ApiResponse;
import app.dto.SettlementSettingDto2;
import app.locale.DtoMapper;

import io.reactivex.functions.Function;

import taxi.tap30.driver.core.entity.SettlementSetting;

public final class SettlementSettingMapper<T, R> implements Function<ApiResponse<SettlementSettingDto2>, SettlementSetting> {

    public static final SettlementSettingMapper INSTANCE = new SettlementSettingMapper();

    @Override
    public SettlementSetting apply(ApiResponse<SettlementSettingDto2> response) {
        return DtoMapper.toSettlementSetting(response.getData().getSettlementSettingDto());
    }
}
