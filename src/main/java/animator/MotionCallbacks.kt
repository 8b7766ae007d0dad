package animator

/**
 * Callbacks of a motion that an animator runs.
 */
interface MotionCallbacks {

    /** Told when a running motion is cut short before it settles. */
    interface Listener {
        fun onCancelled()
    }
}
