package app.usecase2;

import app.drive.data.AppUpdateChecker;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

/**
 * Records that the user skipped the optional update to a version, until the given time.
 */
public final class SkipOptionalUpdateUseCase {
    private final AppUpdateChecker initialRepository;

    public SkipOptionalUpdateUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, AppUpdateChecker initialRepository) {
        this.initialRepository = initialRepository;
    }

    public void execute(SkipUpdateParams params) {
        initialRepository.skipOptionalUpdate(params.version, params.until);
    }

    public static final class SkipUpdateParams {
        public final String version;
        public final long until;

        public SkipUpdateParams(String version, long until) {
            this.version = version;
            this.until = until;
        }
    }
}
