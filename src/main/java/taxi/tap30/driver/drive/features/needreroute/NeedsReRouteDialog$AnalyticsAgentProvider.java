/*
 * Lazily supplies the AnalyticsAgent to NeedsReRouteDialog by asking Koin for it on the first
 * invoke. It uses the Koin instance reached from the stored component, the given scope or the root
 * scope when none is given, and the optional qualifier and parameter function. The dialog passes
 * null for all three, so the agent comes from the root scope with no qualifier or parameters.
 */
package taxi.tap30.driver.drive.features.needreroute;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import app.driver.diagnostics.AnalyticsAgent;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.Koin;
import org.koin.core.scope.Scope;

public final class NeedsReRouteDialog$AnalyticsAgentProvider extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Function0 $this_withParams;
    public final Scope $this_withScope;
    public final Qualifier $this_withTag;

    public final Object invoke() {
        ComponentCallbacks $this$inject$iv = this.$this_inject;
        Qualifier this_$iv = this.$this_withTag;
        Scope this_$iv2 = this.$this_withScope;
        Function0 this_$iv3 = this.$this_withParams;
        Koin koin = ComponentCallbackExtKt.getKoin($this$inject$iv);
        Scope scope = this_$iv2 == null ? koin.getRootScope() : this_$iv2;
        return scope.get(Reflection.getOrCreateKotlinClass(AnalyticsAgent.class), this_$iv, this_$iv3);
    }

    public NeedsReRouteDialog$AnalyticsAgentProvider(ComponentCallbacks $receiver, Qualifier qualifier, Scope koinScope, Function0 function0) {
        super(0);
        this.$this_inject = $receiver;
        this.$this_withTag = qualifier;
        this.$this_withScope = koinScope;
        this.$this_withParams = function0;
    }
}
