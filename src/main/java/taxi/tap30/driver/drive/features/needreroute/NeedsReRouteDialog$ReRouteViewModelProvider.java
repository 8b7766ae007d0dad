/*
 * Lazily obtains the DriveRoutingChangedViewModel for NeedsReRouteDialog through Koin's view model
 * resolution, tied to the stored lifecycle owner. A null scope falls back to Koin's root scope,
 * and the parameter function is passed along so the dialog can hand the current drive to the view
 * model's definition.
 */
package taxi.tap30.driver.drive.features.needreroute;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;


import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

import drive.reroute.DriveRoutingChangedViewModel;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.core.Koin;
import org.koin.core.scope.Scope;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import android.content.ComponentCallbacks;

public final class NeedsReRouteDialog$ReRouteViewModelProvider extends Lambda implements Function0 {
    public final LifecycleOwner $this_viewModel;
    public final Function0 $this_withParams;
    public final Scope $this_withScope;
    public final Qualifier $this_withTag;

    public final ViewModel invoke() {
        LifecycleOwner $this$viewModel$iv = this.$this_viewModel;
        Qualifier this_$iv = this.$this_withTag;
        Scope this_$iv2 = this.$this_withScope;
        Function0 this_$iv3 = this.$this_withParams;
        // The owner must also be a ComponentCallbacks to reach Koin; the dialog passes itself, a
        // fragment, which satisfies both.
        Koin koin = ComponentCallbackExtKt.getKoin((ComponentCallbacks) $this$viewModel$iv);
        return ViewModelScopeResolutionKt.getViewModel(this_$iv2 == null ? koin.getRootScope() : this_$iv2, new ViewModelParameters(Reflection.getOrCreateKotlinClass(DriveRoutingChangedViewModel.class), $this$viewModel$iv, this_$iv, null, this_$iv3));
    }

    public NeedsReRouteDialog$ReRouteViewModelProvider(LifecycleOwner $receiver, Qualifier qualifier, Scope koinScope, Function0 function0) {
        super(0);
        this.$this_viewModel = $receiver;
        this.$this_withTag = qualifier;
        this.$this_withScope = koinScope;
        this.$this_withParams = function0;
    }
}
