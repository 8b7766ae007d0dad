/*
 * Wraps the repository's driver background check as a parameterless use case. The executor and
 * post-execution thread given to the constructor go straight to the UseCase base class, and
 * interact returns the repository's Single unchanged.
 */
package app.driver.usecase;

import io.reactivex.Single;

import domain.UseCase;
import app.drive.data.DriverRepository;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import taxi.tap30.driver.core.entity.DriverBackgroundInfo;

/**
 * A usecase to check driver background
 */
public final class CheckDriverBackground extends UseCase<DriverBackgroundInfo, Void> {

    public final DriverRepository repository;

    public CheckDriverBackground(final UseCaseExecutor useCaseExecutor, final PostExecutionThread postExecutionThread, final DriverRepository repository) {
        super(useCaseExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Single<DriverBackgroundInfo> interact(Void parameter) {
        // The Void parameter is never read, so whatever the caller passes has no effect on the
        // request.
        return repository.checkDriverBackground();
    }
}
