/*
 * Marks a Resource as loaded and carries its data, which may be null.
 */
package app.paging

data class Loaded<T>(override val data: T?) : Resource<T>()
