/*
 * Category of a favorite destination: WORK, HOME or OTHER.
 */
package app.dto

enum class CategoryDto {
    WORK,
    HOME,
    OTHER
}
