package network

import java.io.IOException

/**
 * The failure of a request that could not reach the server for want of a connection.
 */
class DriveRepository : IOException()
