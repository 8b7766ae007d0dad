/*
 * Builds a new SettingPresenter on each get(): it calls the constructor with five provided
 * dependencies, then runs the supplied MembersInjector over the new instance. Every get() calls
 * each provider's get() once, in order: zone config service, throwable parser, user settings
 * store, driver repository, enabled-features use case. Whether those dependencies are shared or
 * fresh depends on how the providers are scoped. create only forwards its arguments to the
 * constructor.
 */
package app.setting;

import app.drive.data.DriverRepository;
import app.drive.data.UserSettingsStore;
import app.drive.data.ZoneConfigService;
import app.usecase3.GetEnabledFeaturesUseCase;
import core.errors.ThrowableParser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
    /**
     * The injector is applied after construction, so its injected fields are set only after the
     * constructor arguments are in place.
     */
    public final MembersInjector<SettingPresenter> presenterFactory;
    public final Provider<ZoneConfigService> dataProvider;
    /**
     * Supplies the ThrowableParser that becomes the presenter's second constructor argument.
     */
    public final Provider<ThrowableParser> navigationProvider;
    public final Provider<UserSettingsStore> settingsProvider;
    public final Provider<DriverRepository> profileProvider;
    public final Provider<GetEnabledFeaturesUseCase> featureProvider;

    public SettingPresenterFactory(MembersInjector<SettingPresenter> presenterFactory,
                                   Provider<ZoneConfigService> dataProvider,
                                   Provider<ThrowableParser> navigationProvider,
                                   Provider<UserSettingsStore> settingsProvider,
                                   Provider<DriverRepository> profileProvider,
                                   Provider<GetEnabledFeaturesUseCase> featureProvider) {
        this.presenterFactory = presenterFactory;
        this.dataProvider = dataProvider;
        this.navigationProvider = navigationProvider;
        this.settingsProvider = settingsProvider;
        this.profileProvider = profileProvider;
        this.featureProvider = featureProvider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public SettingPresenter get() {
        // MembersInjectors.injectMembers returns the instance it was given, so get() returns the
        // presenter after member injection.
        return MembersInjectors.injectMembers(presenterFactory, new SettingPresenter(
                dataProvider.get(),
                navigationProvider.get(),
                settingsProvider.get(),
                profileProvider.get(),
                this.featureProvider.get()
        ));
    }

    public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> presenterFactory,
                                                   Provider<ZoneConfigService> dataProvider,
                                                   Provider<ThrowableParser> navigationProvider,
                                                   Provider<UserSettingsStore> settingsProvider,
                                                   Provider<DriverRepository> profileProvider,
                                                   Provider<GetEnabledFeaturesUseCase> featureProvider) {
        return new SettingPresenterFactory(presenterFactory, dataProvider, navigationProvider, settingsProvider, profileProvider, featureProvider);
    }
}
