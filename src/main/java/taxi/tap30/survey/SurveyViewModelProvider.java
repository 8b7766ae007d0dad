/*
 * Lazily resolves a SurveyViewModel from Koin for a lifecycle owner, and SurveyScreen wraps it in
 * a Lazy. The constructor only stores the owner, the qualifier, the scope and the parameter
 * function; nothing is resolved until invoke() runs.
 */
package taxi.tap30.survey;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.survey.choice.SurveyViewModel;

import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import android.content.ComponentCallbacks;

public final class SurveyViewModelProvider extends Lambda implements Function0 {
    public final Qualifier $qualifier;
    /**
     * Produces the creation parameters for the view model and is called by Koin during resolution,
     * not here.
     */
    public final Function0 $this_viewModel;
    public final LifecycleOwner $this_viewModel$inlined;
    public final Scope $scope;

    public SurveyViewModelProvider(LifecycleOwner lifecycleOwner, Qualifier qualifier, Scope scope, Function0 function0) {
        super(0);
        this.$this_viewModel$inlined = lifecycleOwner;
        this.$qualifier = qualifier;
        this.$scope = scope;
        this.$this_viewModel = function0;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner lifecycleOwner = this.$this_viewModel$inlined;
        // A null scope falls back to the Koin root scope, which is found by casting the owner to
        // ComponentCallbacks, so the owner must implement that interface. The owner also goes into
        // ViewModelParameters along with the qualifier and the parameter function.
        return ViewModelScopeResolutionKt.getViewModel(this.$scope == null ? ComponentCallbackExtKt.getKoin((ComponentCallbacks) lifecycleOwner).getRootScope() : this.$scope, new ViewModelParameters(Reflection.getOrCreateKotlinClass(SurveyViewModel.class), lifecycleOwner, this.$qualifier, null, this.$this_viewModel));
    }
}
