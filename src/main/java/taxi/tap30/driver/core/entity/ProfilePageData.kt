/*
 * Profile page links and numbers, the selected and optional additional category types, and the
 * service categories.
 */
package taxi.tap30.driver.core.entity

data class ProfilePageData(
    val telegramChannelUrl: String,
    val callCenterNumber: String,
    val selectedCategoryType: String,
    val additionalCategoryType: String?,
    val serviceCategories: List<ServiceCategory>
)
