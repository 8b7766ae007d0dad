/*
 * Use case that resolves EnabledFeatures, preferring the copy in EnabledFeaturesStore and fetching
 * from AppStateRepository otherwise. A fetched result is saved to the store and its
 * traversed-distance config is pushed to TraversedDistanceService before it is emitted, so later
 * calls can read the stored copy.
 */
package app.usecase3;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import app.course.EnabledFeaturesStore;
import app.drive.data.AppStateRepository;
import app.drive.data.TraversedDistanceService;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import domain.UseCase;
import taxi.tap30.driver.core.entity.EnabledFeatures;

public final class GetEnabledFeaturesUseCase
        extends UseCase<EnabledFeatures, Void> {

  /**
   * Source of the server copy of the features.
   */
  public final AppStateRepository appRepository;

  /**
   * Receives the traversed-distance config from each fetched result.
   */
  public final TraversedDistanceService traversedDistanceRepository;

  /**
   * Local store that is read first and written after each successful fetch.
   */
  public final EnabledFeaturesStore enabledFeaturesDataStore;

  /**
   * Builds a Single that fetches the features and then applies them to the store and the distance
   * service.
   */
  public final Single<EnabledFeatures> fetchEnabledFeaturesFromServer() {
    // Stores the fetched features locally and applies their traversed-distance config.
    Single<EnabledFeatures> single = this.appRepository.getEnabledFeatures().flatMap(new Function<EnabledFeatures, SingleSource<EnabledFeatures>>() {
      @Override
      public SingleSource<EnabledFeatures> apply(EnabledFeatures enabledFeatures) {
        Intrinsics.checkParameterIsNotNull(enabledFeatures, "enabledFeatures");
        // Saving happens before updateConfig and before emission, so a subscriber only sees
        // features that have already been stored.
        GetEnabledFeaturesUseCase.this.enabledFeaturesDataStore.save(enabledFeatures);
        GetEnabledFeaturesUseCase.this.traversedDistanceRepository.updateConfig(enabledFeatures.getTraversedDistanceConfig());
        // Emits the same object that was fetched, unchanged.
        return Single.just(enabledFeatures);
      }
    });
    // A Kotlin intrinsic that throws if the built Single is null.
    Intrinsics.checkExpressionValueIsNotNull(single, "appRepository.getEnabled…nabledFeatures)\n        }");
    return single;
  }

  @Override
  public Single<EnabledFeatures> interact(Void parameter) {
    // Stored features first; the server when none are stored or reading them fails.
    Single<EnabledFeatures> single = this.enabledFeaturesDataStore.get().switchIfEmpty(this.fetchEnabledFeaturesFromServer()).onErrorResumeNext(new Function<Throwable, SingleSource<? extends EnabledFeatures>>() {
      @Override
      public final Single<EnabledFeatures> apply(Throwable it) {
        // The throwable is only null-checked; every kind of error leads to the same fallback.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return GetEnabledFeaturesUseCase.this.fetchEnabledFeaturesFromServer();
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(single, "enabledFeaturesDataStore…resFromServer()\n        }");
    return single;
  }

  public GetEnabledFeaturesUseCase(UseCaseExecutor useCaseExecutor,
                                   PostExecutionThread postExecutionThread,
                                   AppStateRepository appRepository,
                                   TraversedDistanceService traversedDistanceRepository,
                                   EnabledFeaturesStore enabledFeaturesDataStore){
    super(useCaseExecutor, postExecutionThread);
    // These checks run after super, because Java requires the super call to come first.
    Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
    Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
    Intrinsics.checkParameterIsNotNull(appRepository, "appRepository");
    Intrinsics.checkParameterIsNotNull(traversedDistanceRepository, "traversedDistanceRepository");
    Intrinsics.checkParameterIsNotNull(enabledFeaturesDataStore, "enabledFeaturesDataStore");
    this.appRepository = appRepository;
    this.traversedDistanceRepository = traversedDistanceRepository;
    this.enabledFeaturesDataStore = enabledFeaturesDataStore;
  }
}
