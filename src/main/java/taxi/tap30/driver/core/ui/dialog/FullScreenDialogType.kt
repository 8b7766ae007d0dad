package taxi.tap30.driver.core.ui.dialog

import app.error2.ErrorMappingKt
import app.error2.ModuleErrorWrapper

/**
 * The error a full-screen dialog stands for: the module error wrapper under the name the dialog
 * callers use.
 */
typealias FullScreenDialogType = ModuleErrorWrapper

fun FullScreenDialogType.toEssentialWorkingModule() = ErrorMappingKt.toEssentialWorkingModule(this)
