/*
 * Hands a CreateFavoriteDestination to the repository's addFavorite and returns the Completable it
 * produces. The constructor rejects null collaborators through Kotlin's parameter checks before
 * passing the executor and post-execution thread to the superclass.
 */
package app.driver.usecase;

import kotlin.jvm.internal.Intrinsics;

import app.drive.data.DriverRepository;

import domain.CompletableUseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import taxi.tap30.driver.core.entity.CreateFavoriteDestination;
import io.reactivex.Completable;

public final class AddFavoriteDestinationUseCase extends CompletableUseCase<CreateFavoriteDestination> {
    public final DriverRepository repository;

    public AddFavoriteDestinationUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DriverRepository driverRepository) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(driverRepository, "repository");
        this.repository = driverRepository;
    }

    @Override
    public Completable interact(CreateFavoriteDestination createFavoriteDestination) {
        DriverRepository driverRepository = this.repository;
        if (createFavoriteDestination != null) {
            return driverRepository.addFavorite(createFavoriteDestination);
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
