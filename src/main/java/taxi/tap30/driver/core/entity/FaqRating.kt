/*
 * A positive or a negative rating given in the FAQ.
 */
package taxi.tap30.driver.core.entity

enum class FaqRating {
    POSITIVE,
    NEGATIVE
}
