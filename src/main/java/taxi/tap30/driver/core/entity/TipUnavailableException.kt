package taxi.tap30.driver.core.entity

/**
 * Thrown when the driver has no tip income to show today.
 */
class TipUnavailableException : Exception()
