/*
 * Display styles: none, highlight, cancel, done or HTML.
 */
package taxi.tap30.driver.core.entity

enum class Style {
    NONE,
    HIGHLIGHT,
    CANCEL,
    DONE,
    HTML
}
