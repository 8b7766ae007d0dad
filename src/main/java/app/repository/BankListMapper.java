/*
 * Turns a banks API response into a list of Bank entities, converting each BankDto through
 * DtoMapper in order; SettlementRepository.getSupportedBanks uses its single stateless instance.
 */
package app.repository;

import app.dto.ApiResponse;
import app.dto.BankDto;
import app.dto.BanksDto;
import app.locale.DtoMapper;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import taxi.tap30.driver.core.entity.Bank;

public final class BankListMapper<T, R> implements Function<ApiResponse<BanksDto>, List<Bank>> {
    public static final BankListMapper INSTANCE = new BankListMapper();

    @Override
    public List<Bank> apply(ApiResponse<BanksDto> banksDTOApiResponse) {

        List<BankDto> bankDtoList = banksDTOApiResponse.getData().getBanks();
        // The capacity matches the DTO count, so for example 5 banks allocate 5 slots and the list
        // never grows.
        List<Bank> banks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bankDtoList, 10));
        for (BankDto bankDTO : bankDtoList) {
            banks.add(DtoMapper.toBank(bankDTO));
        }

        return banks;
    }

}
