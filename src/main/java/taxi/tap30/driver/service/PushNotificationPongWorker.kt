/*
 * Sends a delivery acknowledgement for a heartbeat push. createData packs the heartbeat id and the
 * receive time, converted to server time, into the work input. doWork reads them back and calls
 * PushNotificationApi, which is resolved from Koin's root scope on first use.
 */
package taxi.tap30.driver.service

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters

import android.content.Context

import org.koin.core.KoinComponent

import app.datetime.toServerTime
import app.core.utils.currentTime

import taxi.tap30.api.PushNotificationApi
import taxi.tap30.driver.core.api.PushNotificationPayload
import taxi.tap30.driver.core.api.PushNotificationRequestData
import taxi.tap30.driver.core.entity.TimeEpoch

class PushNotificationPongWorker(
    appContext: Context,
    private val workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {
    private val koin = getKoin()
    private val koinScope = koin.rootScope

    private val pushApiLazy = lazy {
        koinScope.get<PushNotificationApi>()
    }

    private val pushApi by pushApiLazy

    /**
     * Any exception, including a missing id or a failed API call, becomes Result.failure(), so
     * WorkManager does not retry the acknowledgement.
     */
    override suspend fun doWork(): Result = kotlin.runCatching {
        val id = workerParams.inputData.getString("id")!!
        // A missing "received" key yields epoch 0 rather than an error.
        val receivedAt = TimeEpoch(workerParams.inputData.getLong("received", 0))

        pushApi.sendNotificationAck(
            id,
            PushNotificationRequestData(receivedAt)
        )
    }.fold(onSuccess = { Result.success() }, onFailure = {
        it.printStackTrace()
        Result.failure()
    })

    companion object {
        fun createData(pushNotificationRequestData: PushNotificationPayload.HeartBeat): Data {
            return Data
                .Builder()
                .putString("id", pushNotificationRequestData.id)
                .putLong("received", TimeEpoch(currentTime()).toServerTime().timeEpoch)
                .build()
        }
    }
}
