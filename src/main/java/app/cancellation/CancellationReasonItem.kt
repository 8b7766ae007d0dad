/*
 * Immutable value describing one cancellation reason option and its enabled state.
 */
package app.cancellation

data class CancellationReasonItem(val text: String, val code: String, val remainingTimeText: String? = null, val isEnabled: Boolean)
