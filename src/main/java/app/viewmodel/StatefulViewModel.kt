package app.viewmodel

import app.coroutines.CoroutineDispatcherProvider
import dispatchers.DispatcherRegistry

/** A view model whose state is there from the start: each subscriber gets the current state at once, then every new one. */
abstract class StatefulViewModel<S>(
    initialState: S,
    coroutineDispatcherProvider: CoroutineDispatcherProvider = DispatcherRegistry.coroutineDispatcherProvider()
) : BaseViewModel<S>(initialState, coroutineDispatcherProvider, publishInitialState = true)
