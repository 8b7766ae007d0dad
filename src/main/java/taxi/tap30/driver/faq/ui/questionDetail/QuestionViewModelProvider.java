package taxi.tap30.driver.faq.ui.questionDetail;

import internal.Lambda;
import internal.Reflection;

import qualifier.Qualifier;

import viewmodel.KoinViewModels;
import viewmodel.ViewModelParameters;

import scope.Scope;

import core.Koin;

import context.KoinContext;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import faq.questionDetail.FaqQuestionDetailViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Builds FaqQuestionDetailViewModel through Koin for the given lifecycle owner. The parameters
 * function is passed on so the view model can receive its constructor arguments.
 */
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
        // Koin is resolved from the owner. A null scope falls back to Koin's default scope.
        Koin koin = KoinContext.getKoin(owner);
        // 16 leaves the fifth constructor argument at its default
        return KoinViewModels.getViewModel(koin, new ViewModelParameters(Reflection.getOrCreateKotlinClass(FaqQuestionDetailViewModel.class), owner, scope == null ? koin.getDefaultScope() : scope, qualifier, null, parameters, 16, null));
    }

    public QuestionViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Scope scope, Function0 parameters) {
        super(0);
        this.$owner = owner;
        this.$qualifier = qualifier;
        this.$scope = scope;
        this.$parameters = parameters;
    }
}
