/*
 * Deletes one favorite destination by its String id through the repository and reports only
 * completion or error.
 */
package app.driver.usecase;

import domain.CompletableUseCase;
import app.drive.data.DriverRepository;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import io.reactivex.Completable;

/**
 * Removes a favorite destination.
 */
public final class RemoveFavoriteDestination extends CompletableUseCase<String> {

    public final DriverRepository repository;

    public RemoveFavoriteDestination(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DriverRepository repository) {
        super(useCaseExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Completable interact(String destinationId) {
        // The id is forwarded without validation, so an empty or unknown id is handled by the
        // repository.
        return repository.removeFavoriteDestination(destinationId);
    }
}
