/*
 * Builds FaqQuestionDetailViewModel through Koin when invoked, for use as the initializer of a
 * Kotlin lazy. The owner is used both to find the Koin instance and as the owner of the view
 * model. The qualifier and the parameter function are forwarded unchanged, and a null scope falls
 * back to Koin's root scope.
 */
package taxi.tap30.driver.faq.ui.questionDetail;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import org.koin.androidx.viewmodel.ViewModelParameters;

import org.koin.core.scope.Scope;

import org.koin.core.Koin;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import faq.questionDetail.FaqQuestionDetailViewModel;

import kotlin.jvm.functions.Function0;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import android.content.ComponentCallbacks;

public final class QuestionViewModelProvider extends Lambda implements Function0 {
    public final LifecycleOwner $owner;
    public final Function0 $parameters;
    public final Qualifier $qualifier;
    public final Scope $scope;

    @Override
    public final ViewModel invoke() {
        LifecycleOwner owner = this.$owner;
        Qualifier qualifier = this.$qualifier;
        Scope scope = this.$scope;
        Function0 parameters = this.$parameters;
        // The owner must also implement ComponentCallbacks, which a Fragment does; any other owner
        // fails this cast with ClassCastException.
        Koin koin = ComponentCallbackExtKt.getKoin((ComponentCallbacks) owner);
        // The parameters function is passed as a function, not as its result, so it runs only if
        // Koin calls it while building the view model.
        return ViewModelScopeResolutionKt.getViewModel(scope == null ? koin.getRootScope() : scope, new ViewModelParameters(Reflection.getOrCreateKotlinClass(FaqQuestionDetailViewModel.class), owner, qualifier, null, parameters));
    }

    public QuestionViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Scope scope, Function0 parameters) {
        super(0);
        this.$owner = owner;
        this.$qualifier = qualifier;
        this.$scope = scope;
        this.$parameters = parameters;
    }
}
