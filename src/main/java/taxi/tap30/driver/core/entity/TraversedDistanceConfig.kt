/*
 * Whether traversed distance is on, with a petrol burn coefficient and petrol price.
 */
package taxi.tap30.driver.core.entity

data class TraversedDistanceConfig(
    val isEnabled: Boolean,
    val petrolBurnCoefficient: PetrolBurnCoefficient,
    val petrolPrice: Double
)
