/*
 * Builds the screen's RideGuidanceViewModel through Koin the first time the lazy delegate is read.
 * It keeps the owner, qualifier, scope and parameter supplier given at construction. invoke gets
 * the Koin instance from the owner and resolves the view-model by class with those values.
 */
package taxi.tap30.driver.drive.ride_guidance;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.drive.guidance.RideGuidanceViewModel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import android.content.ComponentCallbacks;

public final class DriveGuidanceViewModelProvider extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final Qualifier qualifier;
    public final Scope scope;
    public final Function0 parameters;

    @Override
    public final ViewModel invoke() {
        LifecycleOwner owner = this.owner;
        Qualifier qualifier = this.qualifier;
        Scope scope = this.scope;
        Function0 parameters = this.parameters;
        // The owner is cast to ComponentCallbacks, so an owner that is not ComponentCallbacks, for
        // example not a fragment, throws ClassCastException here.
        Koin koin = ComponentCallbackExtKt.getKoin((ComponentCallbacks) owner);
        // Falls back to the default scope when none was given
        ViewModelParameters viewModelParameters = new ViewModelParameters(Reflection.getOrCreateKotlinClass(RideGuidanceViewModel.class), owner,
            qualifier, null, parameters);
        return ViewModelScopeResolutionKt.getViewModel(scope == null ? koin.getRootScope() : scope, viewModelParameters);
    }

    public DriveGuidanceViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Scope scope, Function0 parameters) {
        // Zero is the arity, since invoke takes no arguments.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }
}
