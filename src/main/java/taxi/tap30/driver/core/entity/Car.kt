/*
 * A car described by its model, its colour and its plate number.
 */
package taxi.tap30.driver.core.entity

data class Car(
    val model: String,
    val color: String,
    val plateNumber: PlateNumber
)
