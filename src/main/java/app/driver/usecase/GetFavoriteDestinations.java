/*
 * Fetches the driver's favorite destinations as a list through a parameterless use case. The
 * repository's Single is returned as is, so its values and errors reach the caller unchanged.
 */
package app.driver.usecase;

import io.reactivex.Single;

import java.util.List;

import domain.UseCase;
import app.drive.data.DriverRepository;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import taxi.tap30.driver.core.entity.FavoriteDestination;

/**
 * Retrieves a list of user favorite destinations
 */
public final class GetFavoriteDestinations extends UseCase<List<FavoriteDestination>, Void> {
    public final DriverRepository repository;

    public GetFavoriteDestinations(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DriverRepository repository) {
        super(useCaseExecutor, postExecutionThread);
        this.repository = repository;
    }


    @Override
    public Single<List<FavoriteDestination>> interact(Void nothing) {
        // The Void argument is ignored, and the list comes back exactly as the repository builds
        // it, with no filtering or sorting here.
        return repository.getFavoriteDestinations();
    }
}
