/*
 * Sets a dialog image config's resource to the alert drawable when invoked.
 */
package app.injection2

import dialog.builder.ImageConfig
import ui.kit.common.icons.R

internal object SetAlertIconAction: (ImageConfig) -> Unit {
    override fun invoke(config: ImageConfig) {
        config.resourceId = R.drawable.ic_alert
    }

}
