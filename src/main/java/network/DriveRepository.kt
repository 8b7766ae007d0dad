package network

import java.io.IOException

/** A request that could not reach the server for want of a connection. */
open class DriveRepository : IOException()
