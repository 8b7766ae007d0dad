package app.base

/**
 * Sealed, so a when over Base can be exhaustive; Empty carries no data.
 */
sealed class Base {
    object Empty : Base()
}
