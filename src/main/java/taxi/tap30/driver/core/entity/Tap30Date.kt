/*
 * Date bucket: today, yesterday or any other day.
 */
package taxi.tap30.driver.core.entity

enum class Tap30Date {
    TODAY,
    YESTERDAY,
    OTHER
}
