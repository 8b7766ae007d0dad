/*
 * Maps ScopeKind ordinals to branch numbers: Single 1, Scope 2, Factory 3, while Other keeps the
 * array default 0.
 */
package binding.scope;

/**
 * Номера ветвей для выбора по {@link ScopeKind}.
 */
public final class ScopeKindMapping {

    public static final int[] $EnumSwitchMapping$0 = new int[ScopeKind.values().length];

    static {
        $EnumSwitchMapping$0[ScopeKind.Single.ordinal()] = 1;
        $EnumSwitchMapping$0[ScopeKind.Scope.ordinal()] = 2;
        $EnumSwitchMapping$0[ScopeKind.Factory.ordinal()] = 3;
    }
}
