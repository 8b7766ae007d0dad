/*
 * Runs as a WorkManager coroutine job that gets a device-info update use case from Koin and
 * executes it once with no input. A normal return becomes Result.success(). Any thrown error is
 * printed and becomes Result.failure(), which WorkManager does not retry. create() builds the
 * empty input Data used when enqueuing.
 */
package taxi.tap30.driver.service

import org.koin.core.KoinComponent
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.usecase3.UpdateDeviceInfoUseCase
import kotlinx.coroutines.coroutineScope

class UpdateUserTokenWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {
    companion object {
        fun create(): Data {
            return Data.Builder().build()
        }
    }

    private val koin = getKoin()
    private val scope = koin.rootScope

    /**
     * Resolved only on first use inside doWork; koin.rootScope is used again if scope is null.
     */
    private val updateTokenUseCase: UpdateDeviceInfoUseCase by lazy {
        (scope ?: koin.rootScope).get(UpdateDeviceInfoUseCase::class, null, null)
    }

    override suspend fun doWork(): Result = coroutineScope {
        // Exceptions from execute are caught here, not thrown from doWork.
        runCatching { updateTokenUseCase.execute(Unit) }
            .fold(
                onSuccess = { Result.success() },
                onFailure = {
                    it.printStackTrace()
                    Result.failure()
                }
            )
    }
}
