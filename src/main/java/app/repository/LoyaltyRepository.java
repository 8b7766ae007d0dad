/*
 * Exposes loyalty club status, joining and the level list by calling the loyalty API and mapping
 * each enveloped response to a domain object. Reads go through shared stateless mappers, while
 * joining discards the response body and reports only success or failure.
 */
package app.repository;

import app.drive.data.LoyaltyService;
import app.dto.ApiResponse;
import app.dto.GetLoyaltyStatusResponseDto;
import app.dto.LoyaltyAllLevelsDto;
import app.locale.DtoMapper;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import taxi.tap30.api.LoyaltyApi;
import taxi.tap30.driver.core.entity.LoyaltyAllLevels;
import taxi.tap30.driver.core.entity.LoyaltyStatus;

/**
 * Implements LoyaltyService
 */
public final class LoyaltyRepository implements LoyaltyService {
    public final LoyaltyApi loyaltyApi;

    public LoyaltyRepository(@NotNull LoyaltyApi loyaltyApi) {
        // Fails fast on a null client at construction.
        Intrinsics.checkParameterIsNotNull(loyaltyApi, "loyaltyApi");
        this.loyaltyApi = loyaltyApi;
    }

    @NotNull
    @Override
    public Single<LoyaltyStatus> getLoyaltyStatus() {
        // Only the driver's club status inside the response data is mapped; the rest of the
        // envelope is dropped.
        Single<LoyaltyStatus> single = loyaltyApi.getLoyaltyStatus().map(LoyaltyStatusMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "loyaltyApi.getLoyaltySta\u2026LoyaltyStatus()\n        }");
        return single;
    }

    @NotNull
    @Override
    public Completable joinLoyaltyClub() {
        // ignoreElement completes when the API Single succeeds and forwards its error otherwise,
        // so callers never see the server's reply.
        Completable completable = loyaltyApi.joinLoyaltyClub().ignoreElement();
        Intrinsics.checkExpressionValueIsNotNull(completable, "loyaltyApi.joinLoyaltyClub().ignoreElement()");
        return completable;
    }

    @NotNull
    @Override
    public Single<LoyaltyAllLevels> getLoyaltyLevels() {
        // Levels are mapped as one object holding all levels, not element by element.
        Single<LoyaltyAllLevels> single = loyaltyApi.getLoyaltyLevels().map(LoyaltyLevelsMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "loyaltyApi.getLoyaltyLev\u2026altyAllLevels()\n        }");
        return single;
    }

    /**
     * Shared stateless converter; the untyped apply casts to ApiResponse and calls the typed
     * overload.
     */
    public static final class LoyaltyStatusMapper<T, R> implements Function {
        public static final LoyaltyStatusMapper INSTANCE = new LoyaltyStatusMapper<>();

        @Override
        public Object apply(Object o) {
            return apply((ApiResponse) o);
        }

        public final LoyaltyStatus apply(@NotNull ApiResponse<GetLoyaltyStatusResponseDto> response) {
            Intrinsics.checkParameterIsNotNull(response, "it");
            return DtoMapper.mapToLoyaltyStatus(response.getData().getDriverLoyaltyClubStatus());
        }
    }

    public static final class LoyaltyLevelsMapper<T, R> implements Function {
        public static final LoyaltyLevelsMapper INSTANCE = new LoyaltyLevelsMapper<>();

        @Override
        public Object apply(Object o) {
            return apply((ApiResponse) o);
        }

        public final LoyaltyAllLevels apply(@NotNull ApiResponse<LoyaltyAllLevelsDto> response) {
            Intrinsics.checkParameterIsNotNull(response, "it");
            // Unlike the status mapper, the whole data object is handed to the level mapping.
            return DtoMapper.mapToLoyaltyAllLevels(response.getData());
        }
    }
}
