/*
 * Builds a GmsVersionInfo from the download URL and version in a Play services response, for
 * AppRepository.getGmsVersionInfo.
 */
package app.repository;

import app.dto.ApiResponse;
import app.dto.GmsVersionDto;

import io.reactivex.functions.Function;

import taxi.tap30.driver.core.entity.GmsVersionInfo;

/**
 * A mapper from {@link ApiResponse} which encloses {@link GmsVersionDto} to {@link GmsVersionInfo}.
 */
public final class GmsVersionInfoMapper<T, R> implements Function<ApiResponse<GmsVersionDto>, GmsVersionInfo> {
    public static final GmsVersionInfoMapper INSTANCE = new GmsVersionInfoMapper();

    @Override
    public GmsVersionInfo apply(ApiResponse<GmsVersionDto> apiResponse) {
        // Both values come from the same data object and are passed in the order URL, then
        // version.
        return new GmsVersionInfo(apiResponse.getData().getDownloadUrl(), apiResponse.getData().getVersion());
    }
}
