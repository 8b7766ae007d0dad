/*
 * Extracts the help URL from a package-name issue response into a PackageNameIssueHelper, for
 * AppRepository.reportPackageNameIssue; the single instance holds no state, so it is reused across
 * calls.
 */
package app.repository;

import app.dto.ApiResponse;
import app.dto.PackageNameIssueDto;

import io.reactivex.functions.Function;

import taxi.tap30.driver.core.entity.PackageNameIssueHelper;

/**
 * A mapper from {@link ApiResponse} which encloses {@link PackageNameIssueDto} to {@link PackageNameIssueHelper}.
 */
public final class PackageNameIssueMapper<T, R> implements Function<ApiResponse<PackageNameIssueDto>, PackageNameIssueHelper> {
    public static final PackageNameIssueMapper INSTANCE = new PackageNameIssueMapper();

    @Override
    public PackageNameIssueHelper apply(ApiResponse<PackageNameIssueDto> apiResponse) {
        return new PackageNameIssueHelper(apiResponse.getData().getHelpUrl());
    }
}
