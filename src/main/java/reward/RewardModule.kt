/*
 * Supplies a Koin module with a view-model factory that builds RewardViewModel from the two
 * sources this class was given.
 */
package reward

import app.drive.data.DriverStatusStore
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

class RewardModule(val rewardRepository: RewardsDataSource,
                   val driverStatusDataStore: DriverStatusStore) {

    /**
     * Every call builds a new module object.
     */
    fun getModule()  = module {
        viewModel {
            RewardViewModel(rewardRepository, driverStatusDataStore)
        }
    }
}
