/*
 * Event types that each wrap one value: a new inbox message, or the latest server, internet or GPS
 * status. As data classes, two events are equal when their values are.
 */
package event

import taxi.tap30.driver.core.entity.DriverInboxMessage
import taxi.tap30.driver.core.entity.GpsModuleStatus
import taxi.tap30.driver.core.entity.InternetConnectionStatus
import taxi.tap30.driver.core.entity.ServerConnectionStatus

data class NewMessageEvent(val newMessage: DriverInboxMessage)

data class ServerConnectionEvent(val serverConnectionStatus: ServerConnectionStatus)

data class InternetConnectionEvent(val internetConnectionStatus: InternetConnectionStatus)

data class GpsModuleEvent(val gpsModuleStatus: GpsModuleStatus)
