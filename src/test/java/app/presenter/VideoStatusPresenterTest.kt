package app.presenter

import app.course.CourseVideoStatusUpdater
import app.presenter.SignedInBackend.Companion.now
import app.repository.SupportRepositoryImp
import app.support.GetTutorialCourses
import app.support.UpdateVideoStatus
import driver.ui.CourseItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import taxi.tap30.api.SupportApi
import taxi.tap30.driver.core.entity.Course

/** A training video: opening it marks it seen on the server and in the course shown, then plays it. */
class VideoStatusPresenterTest {

    private val backend = SignedInBackend()
    private val seen = mutableListOf<String>()

    @After
    fun stop() = backend.stop()

    @Test
    fun openingAVideoMarksItSeenAndPlaysIt() {
        val support = SupportRepositoryImp(backend.api(SupportApi::class.java))
        val store = CourseVideoStatusUpdater()
        val courses = GetTutorialCourses(now, now, store, support)
        assertEquals(0, courses.execute(null).blockingGet().single().passedVideos)
        val presenter = VideoStatusPresenter(UpdateVideoStatus(now, now, support, store), courses)
        presenter.onViewAttached(object : CourseItemView {
            override fun updateCourse(course: Course) { seen += "course ${course.passedVideos}/${course.totalVideos}" }
            override fun applySeenModeAt(position: Int) { seen += "seen $position" }
            override fun openVideoLinkInBrowser(videoUrl: String) { seen += "play $videoUrl" }
        })

        presenter.updateVideoStatus("v1", 0, "https://example.org/v1.mp4", "c1")

        assertEquals(listOf("seen 0", "play https://example.org/v1.mp4", "course 1/1"), seen)
        val fresh = GetTutorialCourses(now, now, CourseVideoStatusUpdater(), support).execute(null).blockingGet()
        assertEquals(true, fresh.single().videos.single().seen)
    }
}
