/*
 * Fills the five dependency fields of a PushMessagingService from Dagger providers: analytics, a
 * use-case executor, the driver repository, the driver status store and a Gson instance. The
 * providers are stored at construction and queried once each per injectMembers call, in
 * declaration order.
 */
package app.injection;

import com.google.gson.Gson;

import app.driver.diagnostics.AnalyticsAgent;
import app.drive.data.DriverRepository;
import app.drive.data.DriverStatusStore;
import executor.UseCaseExecutor;
import javax.inject.Provider;
import dagger.MembersInjector;

import taxi.tap30.driver.service.PushMessagingService;

public final class PushMessagingServiceInjector implements MembersInjector<PushMessagingService>
{
    public final Provider<AnalyticsAgent> analyticsAgentProvider;
    public final Provider<UseCaseExecutor> useCaseExecutorProvider;
    public final Provider<DriverRepository> driverRepositoryProvider;
    public final Provider<DriverStatusStore> driverStatusDataStoreProvider;
    public final Provider<Gson> gsonProvider;
    
    /**
     * Forwards the providers to the constructor in the same order; the five provider types differ,
     * so a swap fails to compile.
     */
    public static MembersInjector<PushMessagingService> create(final Provider<AnalyticsAgent> provider, final Provider<UseCaseExecutor> provider2, final Provider<DriverRepository> provider3, final Provider<DriverStatusStore> provider4, final Provider<Gson> provider5) {
        return new PushMessagingServiceInjector(provider, provider2, provider3, provider4, provider5);
    }
    
    @Override
    public void injectMembers(final PushMessagingService pushMessagingService) {
        // A null service is refused before any provider is asked for a value, and the method then
        // throws NullPointerException.
        if (pushMessagingService != null) {
            pushMessagingService.analyticsAgent = this.analyticsAgentProvider.get();
            pushMessagingService.useCaseExecutor = this.useCaseExecutorProvider.get();
            pushMessagingService.driverRepository = this.driverRepositoryProvider.get();
            pushMessagingService.driverStatusDataStore = this.driverStatusDataStoreProvider.get();
            // The Gson instance is whatever the binding provides; this injector neither configures
            // it nor keeps a copy.
            pushMessagingService.gson = this.gsonProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    /**
     * Only stores the providers; no dependency is created until injectMembers runs.
     */
    public PushMessagingServiceInjector(final Provider<AnalyticsAgent> analyticsAgentProvider, final Provider<UseCaseExecutor> useCaseExecutorProvider, final Provider<DriverRepository> driverRepositoryProvider, final Provider<DriverStatusStore> driverStatusDataStoreProvider, final Provider<Gson> gsonProvider) {
        this.analyticsAgentProvider = analyticsAgentProvider;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.driverStatusDataStoreProvider = driverStatusDataStoreProvider;
        this.gsonProvider = gsonProvider;
    }
}
