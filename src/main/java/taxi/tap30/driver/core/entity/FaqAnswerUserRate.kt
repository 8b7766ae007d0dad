/*
 * Models a user's rating of an FAQ answer as either a concrete FaqRating or the single NoRate
 * object.
 */
package taxi.tap30.driver.core.entity

sealed class FaqAnswerUserRate {

    data class UserRate(val rate: FaqRating) : FaqAnswerUserRate()
    object NoRate: FaqAnswerUserRate()
}
