/*
 * Resolves UpcomingDriveViewModel through Koin when invoked, serving as the initializer of a lazy
 * value. The lifecycle owner both locates the Koin instance and owns the view model. The qualifier
 * picks among definitions, the scope decides where to look, and the parameters function supplies
 * definition arguments.
 */
package taxi.tap30.driver.drive.features.upcomingdrive;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;


import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.navigation4.UpcomingDriveViewModel;

import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.core.Koin;
import org.koin.core.scope.Scope;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import android.content.ComponentCallbacks;

public final class UpcomingDriveStateViewModelProvider extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final Qualifier qualifier;
    public final Scope scope;
    public final Function0 parameters;

    @Override
    public final ViewModel invoke() {
        Function0 parametersProvider = parameters;
        Qualifier viewModelQualifier = qualifier;
        Scope viewModelScope = scope;
        LifecycleOwner lifecycleOwner = owner;
        // The owner is cast to ComponentCallbacks, so it must be something like a Fragment or an
        // Activity; any other LifecycleOwner throws ClassCastException here.
        Koin koin = ComponentCallbackExtKt.getKoin((ComponentCallbacks) lifecycleOwner);
        ViewModelParameters viewModelParameters = new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(UpcomingDriveViewModel.class),lifecycleOwner,viewModelQualifier,null,parametersProvider);
        // A null scope, as UpcomingDriveScreen passes, makes the lookup use the Koin root scope; a
        // non-null scope is used as given.
        return ViewModelScopeResolutionKt.getViewModel(viewModelScope==null?koin.getRootScope():viewModelScope, viewModelParameters);

    }

    /**
     * Only stores its arguments; a null parameters function, as UpcomingDriveScreen passes, means
     * Koin gets no definition arguments when invoke later runs.
     */
    public UpcomingDriveStateViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Scope scope, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }
}
