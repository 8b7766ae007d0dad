/*
 * Use case that returns GmsVersionInfo from AppStateRepository. It takes no parameter (Void) and
 * passes the executor and post-execution thread to the UseCase base class.
 */
package app.usecase3;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import app.drive.data.AppStateRepository;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import domain.UseCase;
import taxi.tap30.driver.core.entity.GmsVersionInfo;

public final class GetGmsVersionInfoUseCase
        extends UseCase<GmsVersionInfo, Void> {

  public final AppStateRepository appRepository;

  @Override
  public Single<GmsVersionInfo> interact(Void parameter) {
    // The parameter is ignored, and the repository's Single is returned without mapping or
    // caching.
    return this.appRepository.getGmsVersionInfo();
  }

  public GetGmsVersionInfoUseCase(UseCaseExecutor useCaseExecutor,
                                  PostExecutionThread postExecutionThread,
                                  AppStateRepository appRepository){
    super(useCaseExecutor, postExecutionThread);
    // These null checks run after super, because Java requires the super call to come first.
    Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
    Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
    Intrinsics.checkParameterIsNotNull(appRepository, "appRepository");
    this.appRepository = appRepository;
  }
}
