/*
 * How a ride is paid: cash or credit.
 */
package app.dto

enum class PaymentMethodDto {
    CASH,
    CREDIT
}
