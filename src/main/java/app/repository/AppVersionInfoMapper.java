/*
 * Converts an app-versions API response into a list of AppVersionInfo entities, one per version
 * DTO and in the same order; a single stateless instance is passed to Single.map.
 */
package app.repository;

import app.dto.ApiResponse;
import app.dto.AppVersionDto;
import app.dto.AppVersionsDto;
import app.locale.DtoMapper;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import taxi.tap30.driver.core.entity.AppVersionInfo;

/**
 * A mapper from {@link ApiResponse} which encloses {@link AppVersionsDto} to {@link AppVersionInfo}.
 */
public final class AppVersionInfoMapper<T, R> implements Function<ApiResponse<AppVersionsDto>, List<AppVersionInfo>> {
    public static final AppVersionInfoMapper INSTANCE = new AppVersionInfoMapper();

    @Override
    public List<AppVersionInfo> apply(ApiResponse<AppVersionsDto> apiResponse) {
        List<AppVersionDto> appVersions = apiResponse.getData().getAppVersion();
        // collectionSizeOrDefault uses the list size as the starting capacity, or 10 if the value
        // is not a Collection; an empty version list gives an empty result.
        List<AppVersionInfo> appVersionInfoList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(appVersions, 10));
        for (AppVersionDto appVersion : appVersions) {
            appVersionInfoList.add(DtoMapper.mapToAppVersionInfo(appVersion));
        }
        return appVersionInfoList;
    }
}
