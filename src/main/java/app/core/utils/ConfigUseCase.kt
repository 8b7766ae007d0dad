package app.core.utils

/**
 * Receives a result that another screen provided for a request; returns true when it consumed it.
 */
interface ConfigUseCase {
    fun onResultProvided(request: Any, result: Any): Boolean
}
