/*
 * Passes its BlockedApps argument straight to the AppUpdateChecker's checkAppsExist and returns
 * that Single unchanged. Callers go through the inherited execute, which runs it on the use case
 * scheduler and delivers the pair on the post-execution thread.
 */
package initial;

import app.drive.data.AppUpdateChecker;
import domain.UseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import io.reactivex.Single;
import kotlin.Pair;
import taxi.tap30.driver.core.entity.BlockedApps;

/**
 * Tells whether one of the forbidden apps is installed, and the message to show for it.
 */
public final class BlockedAppsChecker extends UseCase<Pair<Boolean, String>, BlockedApps> {
    private final AppUpdateChecker initialRepository;

    public BlockedAppsChecker(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, AppUpdateChecker initialRepository) {
        super(useCaseExecutor, postExecutionThread);
        this.initialRepository = initialRepository;
    }

    @Override
    public Single<Pair<Boolean, String>> interact(BlockedApps apps) {
        return initialRepository.checkAppsExist(apps);
    }
}
