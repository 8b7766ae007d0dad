/*
 * Sends deviceInfo to the app repository only when it differs from savedDeviceInfo, which is
 * updated after a successful send.
 */
package app.usecase3

import usecase.UseCase
import app.drive.data.AppStateRepository
import app.drive.data.DeviceInfoStore

class UpdateDeviceInfoUseCase(private val appRepository: AppStateRepository,
                              private val deviceInfoRepository: DeviceInfoStore) : UseCase<Unit, Unit>(){
    override suspend fun execute(input: Unit) {
        val deviceInfo = deviceInfoRepository.deviceInfo
        if (deviceInfoRepository.savedDeviceInfo == deviceInfo)
            return
        // Failures are caught and dropped, leaving savedDeviceInfo as it was, so the next run
        // sends again.
        runCatching {
             appRepository.updateDeviceInfo(deviceInfo)
        }.onSuccess {
            deviceInfoRepository.savedDeviceInfo = deviceInfo
        }
    }

}
