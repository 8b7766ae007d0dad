/*
 * The home page design type, wrapped for use in MotivationData.
 */
package taxi.tap30.driver.core.entity

data class HomepageDesign(val type: HomePageDesignType)
