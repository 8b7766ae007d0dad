package app.usecase2;

import app.drive.data.AppUpdateChecker;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

/**
 * Tells whether the user skipped the optional update to a version, while that skip still holds.
 */
public final class IsUpdateSkippedUseCase {
    private final AppUpdateChecker initialRepository;

    public IsUpdateSkippedUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, AppUpdateChecker initialRepository) {
        this.initialRepository = initialRepository;
    }

    public boolean execute(IsUpdateSkippedParams params) {
        return initialRepository.isOptionalUpdateSkipped(params.version);
    }

    public static final class IsUpdateSkippedParams {
        public final String version;

        public IsUpdateSkippedParams(String version) {
            this.version = version;
        }
    }
}
