package taxi.tap30.driver.core.entity

/**
 * Litres of petrol burnt per unit of distance, for a normal and for a hybrid car.
 */
data class PetrolBurnCoefficient(
    val normal: Double,
    val hybrid: Double
)
