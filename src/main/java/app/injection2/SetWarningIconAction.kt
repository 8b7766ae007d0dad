/*
 * Sets a dialog image config to the warning drawable, tinted with the error color resource, when
 * invoked.
 */
package app.injection2

import dialog.builder.ImageConfig
import ui.kit.common.icons.R

internal object SetWarningIconAction: (ImageConfig) -> Unit {
    override fun invoke(imageConfig: ImageConfig) {
        imageConfig.resourceId = R.drawable.ic_warning_24dp
        imageConfig.tintColor = taxi.tap30.api.R.color.error
    }

}
