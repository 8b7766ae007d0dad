/*
 * The three states a settlement setting can be in.
 */
package app.dto

enum class SettlementStatusDto {
    ACTIVE,
    INACTIVE,
    PENDING
}
