package taxi.tap30.driver.drive.features.needreroute;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import KLU.NZV;

import NNY.MRR;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

import drive.reroute.DriveRoutingChangedViewModel;

/**
 * Lazy-delegate body that obtains the DriveRoutingChangedViewModel through Koin for the given
 * lifecycle owner.
 */
public final class NeedsReRouteDialog$ReRouteViewModelProvider extends Lambda implements Function0 {
    public final LifecycleOwner $this_viewModel;
    public final Function0 $this_withParams;
    public final PHB.NZV $this_withScope;
    public final NZV $this_withTag;

    public final ViewModel invoke() {
        LifecycleOwner $this$viewModel$iv = this.$this_viewModel;
        NZV this_$iv = this.$this_withTag;
        PHB.NZV this_$iv2 = this.$this_withScope;
        // In the dialog this is DriveParameters, which reads the drive from the navigation args
        // when invoked.
        Function0 this_$iv3 = this.$this_withParams;
        OMY.NZV koin = UUT.NZV.getKoin($this$viewModel$iv);
        // A null scope falls back to Koin's default scope. The dialog passes null here.
        return MRR.getViewModel(koin, new NNY.NZV(Reflection.getOrCreateKotlinClass(DriveRoutingChangedViewModel.class), $this$viewModel$iv, this_$iv2 == null ? koin.getDefaultScope() : this_$iv2, this_$iv, null, this_$iv3, 16, null));
    }

    public NeedsReRouteDialog$ReRouteViewModelProvider(LifecycleOwner $receiver, NZV qualifier, PHB.NZV koinScope, Function0 function0) {
        super(0);
        this.$this_viewModel = $receiver;
        this.$this_withTag = qualifier;
        this.$this_withScope = koinScope;
        this.$this_withParams = function0;
    }
}
