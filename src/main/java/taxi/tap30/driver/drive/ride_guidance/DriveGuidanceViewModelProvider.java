package taxi.tap30.driver.drive.ride_guidance;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.drive.guidance.RideGuidanceViewModel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Builds the RideGuidanceViewModel for the screen's Lazy delegate, so it runs only on the first
 * getViewModel call.
 */
public final class DriveGuidanceViewModelProvider extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final KLU.NZV qualifier;
    public final PHB.NZV scope;
    public final Function0 parameters;

    @Override
    public final ViewModel invoke() {
        LifecycleOwner owner = this.owner;
        KLU.NZV qualifier = this.qualifier;
        PHB.NZV scope = this.scope;
        Function0 parameters = this.parameters;
        OMY.NZV koin = UUT.NZV.getKoin(owner);
        // Falls back to the default scope when none was given
        NNY.NZV viewModelParameters = new NNY.NZV(Reflection.getOrCreateKotlinClass(RideGuidanceViewModel.class), owner,
            scope == null ? koin.getDefaultScope() : scope, qualifier, null, parameters);
        return NNY.MRR.getViewModel(koin, viewModelParameters);
    }

    /**
     * Only owner is expected to be set. The screen passes null for qualifier, scope and
     * parameters.
     */
    public DriveGuidanceViewModelProvider(LifecycleOwner owner, KLU.NZV qualifier, PHB.NZV scope, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }
}
