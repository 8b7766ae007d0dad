/*
 * Marks dialog options as not dismissable, for the Tac dialog in SplashScreen.
 */
package taxi.tap30.driver.ui.controller

import dialog.builder.DialogOptions

object DismissableConfigurator : (DialogOptions) -> Unit {
    override fun invoke(config: DialogOptions) {
        config.dismissable = false
    }
}
