package app.navigation3

/** The presenter a BaseController lazily creates for itself; it keeps the controller it serves. */
class ControllerPresenter(val controller: BaseController<*>)
