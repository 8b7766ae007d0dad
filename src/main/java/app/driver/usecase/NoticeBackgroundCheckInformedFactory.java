/*
 * Builds NoticeBackgroundCheckInformed objects for Dagger. Three providers feed the constructor:
 * executor, post-execution thread and user session store. A members injector then runs on each new
 * object before get() returns it. create is a static shortcut for the constructor.
 */
package app.driver.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import app.drive.data.UserSessionStore;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import javax.inject.Provider;

public final class NoticeBackgroundCheckInformedFactory implements Factory<NoticeBackgroundCheckInformed> {
    public final MembersInjector<NoticeBackgroundCheckInformed> membersInjector;
    /**
     * Supplies the executor handed first to the use case and from there to its base class.
     */
    public final Provider<UseCaseExecutor> useCaseExecutorProvider;
    public final Provider<PostExecutionThread> postExecutionThreadProvider;
    /**
     * Despite its name, this provider supplies the UserSessionStore that the use case writes to.
     */
    public final Provider<UserSessionStore> backgroundCheckRepositoryProvider;

    public NoticeBackgroundCheckInformedFactory(MembersInjector<NoticeBackgroundCheckInformed> membersInjector, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserSessionStore> backgroundCheckRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.backgroundCheckRepositoryProvider = backgroundCheckRepositoryProvider;
    }

    @Override
    public NoticeBackgroundCheckInformed get() {
        // The argument order mirrors the use case's constructor, and a new object is built and
        // injected on every call, so instances are not reused here.
        return MembersInjectors.injectMembers(membersInjector, new NoticeBackgroundCheckInformed(useCaseExecutorProvider.get(), postExecutionThreadProvider.get(), backgroundCheckRepositoryProvider.get()));
    }

    /**
     * Performs no checks; a null provider would only fail when get() runs.
     */
    public static Factory<NoticeBackgroundCheckInformed> create(MembersInjector<NoticeBackgroundCheckInformed> membersInjector, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserSessionStore> backgroundCheckRepositoryProvider) {
        return new NoticeBackgroundCheckInformedFactory(membersInjector, useCaseExecutorProvider, postExecutionThreadProvider, backgroundCheckRepositoryProvider);
    }
}
