/*
 * Injects a TutorialController by placing the TutorialCoursesPresenter provider in its
 * presenterFactory field; the provider is not called during injection.
 */
package app.injection2;

import app.presenter.TutorialCoursesPresenter;
import taxi.tap30.driver.ui.controller.TutorialController;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TutorialControllerMembersInjector implements MembersInjector<TutorialController> {
  public final Provider<TutorialCoursesPresenter> presenterProvider;

  public TutorialControllerMembersInjector(Provider<TutorialCoursesPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TutorialController instance) {
    // A null target throws a NullPointerException before anything is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterFactory = presenterProvider;
  }

  /**
   * Static factory that only wraps the given provider in a new injector.
   */
  public static MembersInjector<TutorialController> create(Provider<TutorialCoursesPresenter> presenterProvider) {  
      return new TutorialControllerMembersInjector(presenterProvider);
  }
}
