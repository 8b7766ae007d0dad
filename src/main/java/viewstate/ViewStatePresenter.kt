package viewstate

import core.mvp.BasePresenter

/**
 * A presenter for a view that keeps no state of its own beyond the base presenter's.
 */
open class ViewStatePresenter<V> : BasePresenter<V>()
