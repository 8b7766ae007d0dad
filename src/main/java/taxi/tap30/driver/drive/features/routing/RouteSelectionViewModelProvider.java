package taxi.tap30.driver.drive.features.routing;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import KLU.NZV;

import NNY.MRR;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.route2.RouteViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Builds the RouteViewModel for the given lifecycle owner. The fragment wraps this in a Lazy, so
 * it runs at most once per fragment.
 */
public final class RouteSelectionViewModelProvider extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final NZV qualifier;
    public final PHB.NZV scope;
    public final Function0 parameters;

    @Override
    public final ViewModel invoke() {
        Function0 parametersProvider = parameters;
        NZV viewModelQualifier = qualifier;
        PHB.NZV viewModelScope = scope;
        LifecycleOwner lifecycleOwner = owner;
        OMY.NZV koin = UUT.NZV.getKoin(lifecycleOwner);
        // A null scope falls back to the default scope of the object returned for the owner. The
        // qualifier and parameters provider are passed through unchanged.
        NNY.NZV viewModelParameters = new NNY.NZV<>(Reflection.getOrCreateKotlinClass(RouteViewModel.class),lifecycleOwner,viewModelScope==null?koin.getDefaultScope():viewModelScope,viewModelQualifier,null,parametersProvider,16,null);
        return MRR.getViewModel(koin, viewModelParameters);

    }

    public RouteSelectionViewModelProvider(LifecycleOwner owner, NZV qualifier, PHB.NZV scope, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }
}
