/*
 * Consumes any Throwable, null included, and does nothing with it.
 */
package app.injection2

import io.reactivex.functions.Consumer

internal object IgnoreErrorConsumer2 : Consumer<Throwable> {
    override fun accept(t: Throwable?) {}
}
