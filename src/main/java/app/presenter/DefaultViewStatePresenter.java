package app.presenter;

import driver.ui.BlankViewContractD;
import viewstate.ViewStatePresenter;

public final class DefaultViewStatePresenter extends ViewStatePresenter<BlankViewContractD> {
  /**
   * Takes no dependencies, so it can be built without injection.
   */
  public DefaultViewStatePresenter() {
    super();
  }
}
