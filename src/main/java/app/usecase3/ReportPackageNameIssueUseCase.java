/*
 * Use case that returns a PackageNameIssueHelper from AppStateRepository.reportPackageNameIssue.
 * It takes no parameter (Void) and hands the executor and post-execution thread to the UseCase
 * base class.
 */
package app.usecase3;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import app.drive.data.AppStateRepository;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import domain.UseCase;
import taxi.tap30.driver.core.entity.PackageNameIssueHelper;

public final class ReportPackageNameIssueUseCase
        extends UseCase<PackageNameIssueHelper, Void> {

  public final AppStateRepository appRepository;

  @Override
  public Single<PackageNameIssueHelper> interact(Void parameter) {
    // The Void parameter is unused, and the repository's Single is returned without mapping.
    return appRepository.reportPackageNameIssue();
  }

  public ReportPackageNameIssueUseCase(UseCaseExecutor useCaseExecutor,
                                       PostExecutionThread postExecutionThread,
                                       AppStateRepository appRepository){
    super(useCaseExecutor, postExecutionThread);
    // Java requires super to run first, so these null checks come after the base constructor has
    // received the arguments.
    Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
    Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
    Intrinsics.checkParameterIsNotNull(appRepository, "appRepository");
    this.appRepository = appRepository;
  }
}
