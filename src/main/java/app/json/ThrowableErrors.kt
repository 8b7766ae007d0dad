/*
 * Kotlin extension wrappers over the ApiErrorsKt helpers for throwables.
 */
package app.json

import taxi.tap30.driver.core.entity.Error

fun Throwable.error(): Error? = ApiErrorsKt.error(this)

fun Throwable.isHttpLogicalError(): Boolean = ApiErrorsKt.isHttpLogicalError(this)
