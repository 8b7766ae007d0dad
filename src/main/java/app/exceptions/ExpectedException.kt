package app.exceptions

/** An error the user is expected to meet (such as a wrong code): shown, but not reported as a crash. */
open class ExpectedException(message: String? = null) : Exception(message)
