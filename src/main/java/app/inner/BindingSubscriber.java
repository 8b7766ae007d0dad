/*
 * Declares two ways to attach a state callback to a BaseViewModel, each generic in the view
 * model's state type.
 */
package app.inner;

import app.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface BindingSubscriber {

  <STATE> void subscribe(BaseViewModel<STATE> viewModel, Function1<? super STATE, Unit> onState);

  <STATE> void subscribeOnView(BaseViewModel<STATE> viewModel,
      Function1<? super STATE, Unit> onState);
}
