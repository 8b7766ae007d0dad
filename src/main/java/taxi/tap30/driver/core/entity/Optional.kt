package taxi.tap30.driver.core.entity

/**
 * A value that may be missing, for streams that cannot carry null.
 */
sealed class Optional<out T> {
    abstract val value: T?

    data class Value<out T>(override val value: T) : Optional<T>()

    object Empty : Optional<Nothing>() {
        override val value: Nothing? = null
    }

    companion object {
        fun <T> of(value: T): Value<T> = Value(value)

        fun <T> empty(): Optional<T> = Empty
    }
}
