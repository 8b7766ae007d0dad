/*
 * The five display styles an item can take.
 */
package app.dto

enum class StyleDto {
    NONE,
    HIGHLIGHT,
    DONE,
    CANCEL,
    HTML
}
