/*
 * Provides one shared INSTANCE of a class that carries no state.
 */
package binding.scope;

public final class ScopeRegistry {

    public static final ScopeRegistry INSTANCE = new ScopeRegistry();
}
