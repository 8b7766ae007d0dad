/*
 * Use case that returns the app version list from AppStateRepository. The executor and
 * post-execution thread go to the UseCase base class, which takes no parameter (Void) for this
 * call.
 */
package app.usecase3;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import java.util.List;

import app.drive.data.AppStateRepository;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import domain.UseCase;
import taxi.tap30.driver.core.entity.AppVersionInfo;

public final class GetAppVersionInfoUseCase
        extends UseCase<List<AppVersionInfo>, Void> {

  public final AppStateRepository appRepository;

  @Override
  public Single<List<AppVersionInfo>> interact(Void parameter) {
    // The parameter is ignored, and the repository's Single is returned as it is, without caching
    // or mapping.
    return appRepository.getAppVersionInfo();
  }

  public GetAppVersionInfoUseCase(UseCaseExecutor useCaseExecutor,
                                  PostExecutionThread postExecutionThread,
                                  AppStateRepository appRepository){
    super(useCaseExecutor, postExecutionThread);
    // Java requires super to run first, so these null checks run after the base constructor has
    // already received the arguments.
    Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
    Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
    Intrinsics.checkParameterIsNotNull(appRepository, "appRepository");
    this.appRepository = appRepository;
  }
}
