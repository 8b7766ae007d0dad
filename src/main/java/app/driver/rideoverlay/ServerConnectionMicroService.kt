/*
 * Announces a healthy server connection by sending an OK event on the server-connection relay
 * whenever it starts. updateWithStatus starts it for any Online status and stops it for Offline.
 */
package app.driver.rideoverlay

import app.bus.EventRelay
import app.drive2.CoroutineComponent
import app.drive.data.ConnectionStatusProvider
import event.ServerConnectionEvent
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.ServerConnectionStatus

class ServerConnectionMicroService(
    serverConnectionRepository: ConnectionStatusProvider,
    private val serverConnectionBus: EventRelay<ServerConnectionEvent>

) : CoroutineComponent() {

    override fun onStart() {
        // A relay subscriber such as watchServerConnection maps this OK to a working server ping.
        serverConnectionBus.send(ServerConnectionEvent(ServerConnectionStatus.OK))
    }

    fun updateWithStatus(status: DriverStatus) {
        when (status) {
            DriverStatus.Offline -> stop()
            is DriverStatus.Online -> start()
        }
    }

    override fun onStop() {
    }

}
