/*
 * Category of a favourite destination: work, home or other.
 */
package taxi.tap30.driver.core.entity

enum class Category {
    WORK,
    HOME,
    OTHER
}
