package taxi.tap30.survey;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.survey.choice.SurveyViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Resolves SurveyViewModel through Koin for the given owner. The qualifier and scope may be null,
 * and function0 supplies the creation parameters.
 */
public final class SurveyViewModelProvider extends Lambda implements Function0 {
    public final KLU.NZV $qualifier;
    public final Function0 $this_viewModel;
    public final LifecycleOwner $this_viewModel$inlined;
    public final PHB.NZV $scope;

    public SurveyViewModelProvider(LifecycleOwner lifecycleOwner, KLU.NZV qualifier, PHB.NZV scope, Function0 function0) {
        super(0);
        this.$this_viewModel$inlined = lifecycleOwner;
        this.$qualifier = qualifier;
        this.$scope = scope;
        this.$this_viewModel = function0;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner lifecycleOwner = this.$this_viewModel$inlined;
        // A null scope falls back to the owner's default Koin scope.
        return NNY.MRR.getViewModel(UUT.NZV.getKoin(lifecycleOwner), new NNY.NZV(Reflection.getOrCreateKotlinClass(SurveyViewModel.class), lifecycleOwner, this.$scope == null ? UUT.NZV.getKoin(lifecycleOwner).getDefaultScope() : this.$scope, this.$qualifier, null, this.$this_viewModel, 16, null));
    }
}
