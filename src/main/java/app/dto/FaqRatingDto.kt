/*
 * A FAQ rating: GOOD or BAD.
 */
package app.dto

enum class FaqRatingDto {
    GOOD,
    BAD
}
