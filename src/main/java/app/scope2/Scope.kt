package app.scope2

/** A place in the app's navigation that owns a dependency component. */
interface Scope

enum class Scopes : Scope {
    APPLICATION
}
