package app.injection2

import dialog.builder.PositiveButtonConfig

/**
 * Sets the button's text to "close".
 */
internal object SetCloseButtonTextAction: (PositiveButtonConfig) -> Unit {
    override fun invoke(config: PositiveButtonConfig) {
        // A literal, not a string resource, so a locale change never alters it.
        config.text = "بستن"
    }
}
