package app.chabok

/** The driver's registration with the push service. */
interface ChabokAgent {
    fun init()

    /** Registers the device, under the user it was last registered with, if any. */
    fun registerUser()

    fun registerUser(userId: Int)

    fun isUserRegistered(): Boolean

    fun unregister()

    fun dismiss()
}
