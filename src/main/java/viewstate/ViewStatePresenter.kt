package viewstate

import core.mvp.BasePresenter

/** A presenter that holds the state its view last showed, starting from [viewState]. */
abstract class ViewStatePresenter<V>(var viewState: Any? = null) : BasePresenter<V>()
