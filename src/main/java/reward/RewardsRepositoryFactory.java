package reward;

import TVM.NZV;
import UQO.MRR;

import app.drive.data.DriverStatusStore;

/**
 * Builds a RewardModule from two providers. Nothing is cached here; every get() builds a new
 * module.
 */
public final class RewardsRepositoryFactory implements MRR<RewardModule>
{
   public final NZV<RewardsDataSource> dataSourceProvider;
   public final NZV<DriverStatusStore> secondaryProvider;

   @Override
   public RewardModule get()
   {
      // Both providers are resolved on each get(), so whether instances are shared depends on the
      // providers.
      RewardModule module = new RewardModule(this.dataSourceProvider.get(), this.secondaryProvider.get());
      return module;
   }

   public RewardsRepositoryFactory(NZV<RewardsDataSource> dataSourceProvider, NZV<DriverStatusStore> secondaryProvider)
   {
      super();
      this.dataSourceProvider = dataSourceProvider;
      this.secondaryProvider = secondaryProvider;
   }

   public static MRR<RewardModule> create(NZV<RewardsDataSource> dataSourceProvider, NZV<DriverStatusStore> secondaryProvider)
   {
      RewardsRepositoryFactory factory = new RewardsRepositoryFactory(dataSourceProvider, secondaryProvider);
      return factory;
   }
}
