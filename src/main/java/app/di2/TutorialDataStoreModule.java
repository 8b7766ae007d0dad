package app.di2;

import app.course.CourseVideoStatusUpdater;

/**
 * Providers of the tutorial screens: the store of the tutorial courses and their video status.
 */
public class TutorialDataStoreModule {

    public CourseVideoStatusUpdater provideTutorialDataStore() {
        return new CourseVideoStatusUpdater();
    }
}
