package network

import java.io.IOException

/**
 * A request that failed for want of a connection; the error parser shows it as a connection error.
 */
open class DriveRepository(message: String? = null) : IOException(message)
