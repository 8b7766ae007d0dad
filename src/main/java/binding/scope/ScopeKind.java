/*
 * Enumerates four scope kinds; declaration order fixes each ordinal value.
 */
package binding.scope;

public enum ScopeKind {
    Single,  Factory, Scope, Other
}
