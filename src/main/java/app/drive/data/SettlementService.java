/*
 * Declares settlement operations over RxJava. Singles return the settlement state, config updates
 * and supported banks per SettlementType, and Completables handle banking-info updates and
 * withdrawal.
 */
package app.drive.data;

import io.reactivex.Single;

import java.util.List;

import taxi.tap30.driver.core.entity.Bank;
import taxi.tap30.driver.core.entity.SettlementInfoState;
import taxi.tap30.driver.core.entity.SettlementSetting;
import taxi.tap30.driver.core.entity.SettlementType;
import taxi.tap30.driver.core.entity.UpdatedBankingInfo;
import io.reactivex.Completable;

public interface SettlementService {
    Single<SettlementInfoState> getUserSettlement();

    /**
     * Callers receive a SettlementSetting value after the change, not just a completion signal.
     */
    Single<SettlementSetting> updateSettlementConfig(SettlementType settlementType);

    Single<List<Bank>> getSupportedBanks(SettlementType settlementType);

    Completable updateDriverBankingInfo(UpdatedBankingInfo bankingInfo);

    Completable withdraw();
}
