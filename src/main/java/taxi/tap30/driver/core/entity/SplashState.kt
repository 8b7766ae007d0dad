package taxi.tap30.driver.core.entity

/**
 * The splash screen's state. The update states carry the update's message and links, and
 * TAC_APPROVAL_IS_NEEDED the terms to approve; they are set when the state is entered.
 */
enum class SplashState {
    LOADING,
    LOADED,
    ERROR,
    NEED_FORCE_UPDATE,
    HAS_OPTIONAL_UPDATE,
    NEED_GMS_UPDATE,
    TAC_APPROVAL_IS_NEEDED;

    var updateMessage: String? = null
    var faqUrl: String? = null
    var downloadUrl: String? = null
    var tac: Tac? = null
}
