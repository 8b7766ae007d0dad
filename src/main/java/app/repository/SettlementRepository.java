/*
 * Implements SettlementService on top of SettlementApi. Domain arguments are converted into
 * request DTOs through FaqMapper, and responses are mapped back with the shared mapper instances.
 * The banking-info update and the withdrawal are exposed as Completables that signal only success
 * or error.
 */
package app.repository;

import app.drive.data.SettlementService;
import app.locale.FaqMapper;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import taxi.tap30.api.SettlementApi;
import taxi.tap30.driver.core.api.UpdateDriverBankingInfoRequestDto;
import taxi.tap30.driver.core.api.UpdateSettlementTypeRequestDto;
import taxi.tap30.driver.core.entity.Bank;
import taxi.tap30.driver.core.entity.SettlementInfoState;
import taxi.tap30.driver.core.entity.SettlementSetting;
import taxi.tap30.driver.core.entity.SettlementType;
import taxi.tap30.driver.core.entity.UpdatedBankingInfo;

public final class SettlementRepository implements SettlementService {

    public final SettlementApi settlementApi;

    public SettlementRepository(SettlementApi api) {
        this.settlementApi = api;
    }

    @Override
    public Single<List<Bank>> getSupportedBanks(SettlementType settlementType) {
        // The settlement type is converted to its DTO form before the request, and the bank list
        // in the response is mapped entry by entry.
        return settlementApi.getSupportedBanks(FaqMapper.toSettlementTypeDto(settlementType))
                .map(BankListMapper.INSTANCE);
    }

    @Override
    public Single<SettlementInfoState> getUserSettlement() {
        return settlementApi.getUserSettlement().map(SettlementInfoMapper.INSTANCE);
    }

    @Override
    public Completable updateDriverBankingInfo(UpdatedBankingInfo updatedBankingInfo) {
        // ignoreElement drops the response value and keeps only completion or the error.
        return settlementApi.updateDriverBankingInfo(
                new UpdateDriverBankingInfoRequestDto(FaqMapper.toUpdatedBankingInfoDto(updatedBankingInfo))
        ).ignoreElement();
    }

    @Override
    public Single<SettlementSetting> updateSettlementConfig(SettlementType settlementType) {
        // Returns the setting from the response, unwrapped from its nested settlementSettingDto
        // field by SettlementSettingMapper.
        return settlementApi.updateSettlementConfig(
                new UpdateSettlementTypeRequestDto(FaqMapper.toSettlementTypeDto(settlementType))
        ).map(SettlementSettingMapper.INSTANCE);
    }

    @Override
    public Completable withdraw() {
        return settlementApi.withdraw().ignoreElement();
    }
}
