package app.base

import io.reactivex.functions.Function

/** Turns one value into another; usable directly in Rx map calls. */
abstract class Mapper<T, R> : Function<T, R> {
    abstract override fun apply(t: T): R
}
