package app.injection2;

import app.presenter.TutorialCoursesPresenter;
import taxi.tap30.driver.ui.controller.TutorialController;

/**
 * Sets the controller's presenter provider itself, not a presenter, so the controller decides when
 * to call get().
 */
public final class TutorialControllerMembersInjector implements PXS.MRR<TutorialController> {
  public final TVM.NZV<TutorialCoursesPresenter> presenterProvider;

  public TutorialControllerMembersInjector(TVM.NZV<TutorialCoursesPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TutorialController instance) {
    // Null is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = presenterProvider;
  }

  public static PXS.MRR<TutorialController> create(TVM.NZV<TutorialCoursesPresenter> presenterProvider) {  
      return new TutorialControllerMembersInjector(presenterProvider);
  }
}
