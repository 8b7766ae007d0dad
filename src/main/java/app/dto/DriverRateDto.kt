/*
 * A yes-or-no driver rate: YES or NO.
 */
package app.dto

enum class DriverRateDto {
    YES,
    NO
}
