package app.scope2

import app.scope.ScopeTreeProvider

/** Implemented by the application: gives the component that holds the scope tree. */
interface ComponentProvider {
    fun provideComponent(): ScopeTreeProvider?
}
