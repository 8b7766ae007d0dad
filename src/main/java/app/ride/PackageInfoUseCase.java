/*
 * Use case that turns a String input into a Single of PackageInfo by delegating to
 * AppUpdateChecker.getPackageInformation. The executor and post-execution thread go to the UseCase
 * base. interact does no work of its own, so values and errors come straight from the checker.
 */
package app.ride;

import kotlin.jvm.internal.Intrinsics;

import domain.UseCase;

import android.content.pm.PackageInfo;

import executor.PostExecutionThread;

import executor.UseCaseExecutor;

import app.drive.data.AppUpdateChecker;

import io.reactivex.Single;

public final class PackageInfoUseCase extends UseCase<PackageInfo, String> {

    public final AppUpdateChecker initialRepository;

    public PackageInfoUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, AppUpdateChecker initialRepository) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(initialRepository, "initialRepository");
        this.initialRepository = initialRepository;
    }

    @Override
    public Single<PackageInfo> interact(String input) {
        return this.initialRepository.getPackageInformation(input);
    }
}
