package app.injection2

import dialog.builder.DialogOptions

internal object DisableDialogDismissAction: (DialogOptions) -> Unit {

    override fun invoke(dialogOptions: DialogOptions) {
        // Both flags are cleared together so the dialog stays open until closed in code.
        dialogOptions.autoDismissOnButtons = false
        dialogOptions.dismissable = false
    }

}

/** Keeps the dialog open until it is closed in code. */
internal fun DialogOptions.disableDialogDismiss() = DisableDialogDismissAction(this)
