/*
 * Home page design variant: low acceptance rate, high acceptance rate, or no activity.
 */
package taxi.tap30.driver.core.entity

enum class HomePageDesignType {
    LOW_ACCEPTANCE_RATE,
    HIGH_ACCEPTANCE_RATE,
    NO_ACTIVITY
}
