/*
 * Supplies VideoStatusPresenter objects to Dagger. Each get() builds the presenter from an
 * UpdateVideoStatus and a GetTutorialCourses drawn from the providers, in that order. It then runs
 * the members injector on the new instance and returns it. create() forwards its three arguments
 * to the constructor.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import app.support.GetTutorialCourses;
import app.support.UpdateVideoStatus;

public final class VideoStatusPresenterFactory implements Factory<VideoStatusPresenter> {
  public final MembersInjector<VideoStatusPresenter> membersInjector;

  public final Provider<UpdateVideoStatus> updateVideoStatusProvider;

  /**
   * Source of the GetTutorialCourses passed as the presenter's second constructor argument.
   */
  public final Provider<GetTutorialCourses> getTutorialCoursesProvider;

  public VideoStatusPresenterFactory(
      MembersInjector<VideoStatusPresenter> membersInjector,
      Provider<UpdateVideoStatus> updateVideoStatusProvider,
      Provider<GetTutorialCourses> getTutorialCoursesProvider) {
    this.membersInjector = membersInjector;
    this.updateVideoStatusProvider = updateVideoStatusProvider;
    this.getTutorialCoursesProvider = getTutorialCoursesProvider;
  }

  @Override
  public VideoStatusPresenter get() {
    // Both providers are queried afresh on every call, and member injection happens only once the
    // constructor has returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new VideoStatusPresenter(updateVideoStatusProvider.get(), getTutorialCoursesProvider.get()));
  }

  public static Factory<VideoStatusPresenter> create(
      MembersInjector<VideoStatusPresenter> membersInjector,
      Provider<UpdateVideoStatus> updateVideoStatusProvider,
      Provider<GetTutorialCourses> getTutorialCoursesProvider) {
    return new VideoStatusPresenterFactory(
        membersInjector, updateVideoStatusProvider, getTutorialCoursesProvider);
  }
}
