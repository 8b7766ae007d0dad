/*
 * Creates DriveHistoryDetailPresenter instances on demand. get() resolves the drive-history use
 * case, the detail mapper and the error parser from their providers, builds a new presenter from
 * them, and completes it with the members injector.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import core.errors.ThrowableParser;
import app.factory.DriveHistoryUseCase;
import javax.inject.Provider;
import app.mapper.DriveHistoryDetailMapper;

public final class DriveHistoryDetailPresenterFactory implements Factory<DriveHistoryDetailPresenter> {
    public final MembersInjector<DriveHistoryDetailPresenter> membersInjector;

    public final Provider<DriveHistoryUseCase> driveHistoryUseCase;

    public final Provider<DriveHistoryDetailMapper> driveHistoryDetailMapper;

    public final Provider<ThrowableParser> errorParser;

    /**
     * Keeps the providers unresolved, so no dependency is created until a presenter is requested.
     */
    public DriveHistoryDetailPresenterFactory(MembersInjector<DriveHistoryDetailPresenter> membersInjector, Provider<DriveHistoryUseCase> driveHistoryUseCase, Provider<DriveHistoryDetailMapper> driveHistoryDetailMapper, Provider<ThrowableParser> errorParser) {
        this.membersInjector = membersInjector;
        this.driveHistoryUseCase = driveHistoryUseCase;
        this.driveHistoryDetailMapper = driveHistoryDetailMapper;
        this.errorParser = errorParser;
    }

    /**
     * Static shortcut that returns the Factory interface type.
     */
    public static Factory<DriveHistoryDetailPresenter> create(MembersInjector<DriveHistoryDetailPresenter> membersInjector, Provider<DriveHistoryUseCase> driveHistoryUseCase, Provider<DriveHistoryDetailMapper> driveHistoryDetailMapper, Provider<ThrowableParser> errorParser) {
        return new DriveHistoryDetailPresenterFactory(membersInjector, driveHistoryUseCase, driveHistoryDetailMapper, errorParser);
    }

    @Override
    public DriveHistoryDetailPresenter get() {
        // Builds a new presenter per call. injectMembers runs after construction, so injected
        // members are filled in only once the constructor has finished.
        return MembersInjectors.injectMembers(membersInjector, new DriveHistoryDetailPresenter(driveHistoryUseCase.get(), driveHistoryDetailMapper.get(), errorParser.get()));
    }
}
