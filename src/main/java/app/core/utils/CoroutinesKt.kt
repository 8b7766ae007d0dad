/*
 * Emits each flow value paired with its predecessor.
 */
package app.core.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

fun <T> Flow<T>.zipWithNext(): Flow<Pair<T, T>> = flow {
    var lastValue: T? = null

    // Input 1, 2, 3 yields (1, 2) then (2, 3).
    collect { value ->
        lastValue?.let { emit(it to value) }

        lastValue = value
    }
}
