/*
 * Dagger members injector that copies the provider given at construction into a
 * MissionDialogController's presenterProvider field, so the controller can request
 * ApproveButtonPresenter instances itself.
 */
package app.injection2;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.presenter.ApproveButtonPresenter;
import taxi.tap30.driver.ui.controller.MissionDialogController;

public final class MissionDialogMembersInjector implements MembersInjector<MissionDialogController> {

  /**
   * The same provider object is assigned to every controller this injector fills.
   */
  public final Provider<ApproveButtonPresenter> presenterProvider;

  public MissionDialogMembersInjector(Provider<ApproveButtonPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MissionDialogController> create(
      Provider<ApproveButtonPresenter> presenterProvider) {
    return new MissionDialogMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MissionDialogController instance) {
    // A null target fails at once with an explicit message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    (instance).presenterProvider = presenterProvider;
  }
}
