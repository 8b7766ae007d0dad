package app.viewmodel

typealias StatefulViewModel<S> = BaseViewModel<S>
