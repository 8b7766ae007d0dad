/*
 * Dagger factory that builds a RewardModule from a rewards data source and a driver status store.
 * Every get() call asks both providers again and constructs a fresh module, so nothing is cached
 * here; create is a static alternative to the constructor.
 */
package reward;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.drive.data.DriverStatusStore;

public final class RewardsRepositoryFactory implements Factory<RewardModule>
{
   public final Provider<RewardsDataSource> dataSourceProvider;
   public final Provider<DriverStatusStore> secondaryProvider;

   @Override
   public RewardModule get()
   {
      // Arguments are evaluated left to right, so the data source provider is resolved before the
      // status store provider.
      RewardModule module = new RewardModule(this.dataSourceProvider.get(), this.secondaryProvider.get());
      return module;
   }

   public RewardsRepositoryFactory(Provider<RewardsDataSource> dataSourceProvider, Provider<DriverStatusStore> secondaryProvider)
   {
      super();
      this.dataSourceProvider = dataSourceProvider;
      this.secondaryProvider = secondaryProvider;
   }

   public static Factory<RewardModule> create(Provider<RewardsDataSource> dataSourceProvider, Provider<DriverStatusStore> secondaryProvider)
   {
      RewardsRepositoryFactory factory = new RewardsRepositoryFactory(dataSourceProvider, secondaryProvider);
      return factory;
   }
}
