/*
 * The four states a loyalty level can be in.
 */
package app.dto

enum class LoyaltyLevelStatusDto {
    LOCKED,
    ACTIVE,
    FREEZE,
    DONE
}
