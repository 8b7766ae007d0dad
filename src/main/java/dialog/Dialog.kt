/*
 * Lets Kotlin build a dialog with a lambda DSL. dialog and dialogFragment wrap DialogKt's builder
 * in a new DialogScope and run the caller's block on it. Each scope method hands the builder a
 * lambda that runs the caller's block with that part's config as receiver. The ImageConfig
 * extensions set a fixed drawable.
 */
package dialog

import dialog.builder.DescriptionConfig
import dialog.builder.DialogBuilder
import dialog.builder.DialogKt
import dialog.builder.DialogOptions
import dialog.builder.ImageConfig
import dialog.builder.NegativeButtonConfig
import dialog.builder.NeutralButtonConfig
import dialog.builder.PositiveButtonConfig
import dialog.builder.TitleConfig
import taxi.tap30.driver.R
import taxi.tap30.driver.corelegacy.controller.DialogController
import taxi.tap30.driver.corelegacy.controller.DialogFragment

/** Kotlin's face of [DialogBuilder]: each part is filled in with the part's config as receiver. */
class DialogScope(private val builder: DialogBuilder) {
    /**
     * The builder passes the config as the lambda's single argument, and it.init() turns it into
     * the receiver, so assignments inside the block land on that config.
     */
    fun image(init: ImageConfig.() -> Unit) = builder.image { it.init() }
    fun title(init: TitleConfig.() -> Unit) = builder.title { it.init() }
    fun description(init: DescriptionConfig.() -> Unit) = builder.description { it.init() }
    fun positiveButton(init: PositiveButtonConfig.() -> Unit) = builder.positiveButton { it.init() }
    fun negativeButton(init: NegativeButtonConfig.() -> Unit) = builder.negativeButton { it.init() }
    fun neutralButton(init: NeutralButtonConfig.() -> Unit) = builder.neutralButton { it.init() }
    fun dialogConfig(init: DialogOptions.() -> Unit) = builder.dialogConfig { it.init() }
}

/**
 * The same DialogScope code serves both entry points; only the DialogKt function chosen decides
 * whether a controller or a fragment comes back.
 */
fun dialog(init: DialogScope.() -> Unit): DialogController = DialogKt.dialog { DialogScope(it).init() }

fun dialogFragment(init: DialogScope.() -> Unit): DialogFragment = DialogKt.dialogFragment { DialogScope(it).init() }

/** Shows the alert sign as the dialog's image. */
fun ImageConfig.setAlertIcon() {
    // This is a plain assignment, so whichever of these helpers or resourceId settings runs last
    // in the image block wins.
    resourceId = R.drawable.ic_alert
}

/** Shows the warning sign as the dialog's image. */
fun ImageConfig.setWarningIcon() {
    resourceId = R.drawable.ic_warning_24dp
}
