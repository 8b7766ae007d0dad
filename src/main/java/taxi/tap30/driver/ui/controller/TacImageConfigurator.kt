/*
 * Sets the Tac dialog image to ic_tac_dialog at 48 dp, converted by toInt to whole pixels.
 */
package taxi.tap30.driver.ui.controller

import dialog.builder.ImageConfig
import driver.app.main.res.R
import taxi.tap30.ui.dp

object TacImageConfigurator : (ImageConfig) -> Unit {
    override fun invoke(imageConfig: ImageConfig) {
        imageConfig.resourceId = R.drawable.ic_tac_dialog
        imageConfig.size = 48.dp.toInt()
    }
}
