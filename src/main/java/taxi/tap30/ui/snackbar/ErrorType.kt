package taxi.tap30.ui.snackbar

/** The kind of an error that a screen shows to the driver. */
abstract class ErrorType
