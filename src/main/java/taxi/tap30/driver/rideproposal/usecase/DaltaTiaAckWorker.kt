/*
 * Background job that sends an acknowledgement for one DaltaTia through the injected manager.
 * create packs the DaltaTia's id, ride id and source name into input Data, and this worker reads
 * them back with the same keys. Any exception, including a missing or unknown source name, ends
 * the job as failed rather than retried.
 */
package taxi.tap30.driver.rideproposal.usecase

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import org.koin.core.KoinComponent
import org.koin.core.inject
import app.drive.data.DaltaTiaManager
import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.DaltaTia
import taxi.tap30.driver.core.entity.DaltaTiaId
import taxi.tap30.driver.core.entity.DaltaTiaSource

class DaltaTiaAckWorker(
    appContext: Context,
    private val workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {
    private val ackSender: DaltaTiaManager by inject()

    private val daltaTiaId by lazy {
        // Falls back to -1 when the key is absent.
        workerParams.inputData.getInt(RIDE_PROPOSAL_ID_KEY, -1)
    }

    private val rideId by lazy {
        workerParams.inputData.getInt(RIDE_PROPOSAL_RIDE_ID_KEY, -1)
    }

    private val daltaTiaSource by lazy {
        // Read lazily inside doWork's runCatching, so a missing key throws there and becomes
        // Result.failure.
        workerParams.inputData.getString(RIDE_PROPOSAL_SOURCE_KEY)!!
    }

    override suspend fun doWork(): Result =
        runCatching {
            ackSender.sendAck(
                daltaTiaId = daltaTiaId,
                rideId = rideId, source = DaltaTiaSource.valueOf(daltaTiaSource)
            )
        }.fold(
            onSuccess = {
                Result.success()
            },
            onFailure = {
                it.printStackTrace()
                Result.failure()
            })

    companion object {
        private const val RIDE_PROPOSAL_ID_KEY = "daltaTiaIdKey"
        private const val RIDE_PROPOSAL_RIDE_ID_KEY = "daltaTiaRideIdKey"
        private const val RIDE_PROPOSAL_SOURCE_KEY = "daltaTiaSourceEnumKey"

        // Builds this worker's input Data from a DaltaTia, storing the source by enum name so
        // valueOf can restore it.
        fun create(daltaTia: DaltaTia): Data =
            Data.Builder().putInt(RIDE_PROPOSAL_ID_KEY, daltaTia.id.id)
                .putInt(RIDE_PROPOSAL_RIDE_ID_KEY, daltaTia.rideId.id)
                .putString(RIDE_PROPOSAL_SOURCE_KEY, daltaTia.daltaTiaSource.name)
                .build()
    }
}
