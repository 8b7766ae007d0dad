/*
 * Shows a course passed in through the args and lists its videos in a RecyclerView. A tap on a
 * video goes from the adapter's callback to the presenter with the video id, its list position,
 * its link and the course id. The presenter's answers come back as applySeenModeAt,
 * openVideoLinkInBrowser or updateCourse, which replaces the whole course. The current course is
 * kept both in a field and in the args, so the newest one is what a rebuilt controller starts
 * from.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VideoAdapter
import app.injection2.CourseDetailPresenterLoader
import app.navigation3.BaseController
import app.navigation5.openUrl
import app.presenter.VideoStatusPresenter
import app.scope2.ScopedComponent
import app.scope3.CourseDetailBuilder
import app.subcomponent.CourseDetailComponent
import com.bumptech.glide.Glide
import driver.ui.CourseItemView
import taxi.tap30.driver.core.entity.Course
import javax.inject.Provider

/** One tutorial course: its score and its videos; opening a video marks it seen. */
class CourseDetailController(bundle: Bundle) : BaseController<CourseDetailComponent>(bundle), CourseItemView {

    @JvmField var headerBackgroundImageView: ImageView? = null
    @JvmField var courseScoreProgressBar: ProgressBar? = null
    @JvmField var courseTitleTextView: TextView? = null
    @JvmField var totalVideosTextView: TextView? = null
    @JvmField var seenVideosTextView: TextView? = null
    @JvmField var videosRecyclerView: RecyclerView? = null

    @JvmField var presenterProvider: Provider<VideoStatusPresenter>? = null
    @JvmField var courseDetailPresenter: VideoStatusPresenter? = null

    private val presenterDelegate = CourseDetailPresenterLoader()
    /**
     * Read once at construction; updateCourse later overwrites both this field and the args entry.
     */
    private var course: Course = args.getSerializable(KEY_COURSE) as Course
    /**
     * The lambda reads course at tap time, so it always sends the id of the latest course, not the
     * one this controller started with.
     */
    private val videoAdapter = VideoAdapter { link, videoId, position ->
        courseDetailPresenter?.updateVideoStatus(videoId, position, link, course.id)
    }

    override fun getLayoutId(): Int = app.driver.main.resources.R.layout.controller_course_detail

    override fun getComponentBuilder(): ScopedComponent<CourseDetailComponent, *> = CourseDetailBuilder(activity!!)

    override fun injectDependencies(component: CourseDetailComponent) {
        component.injectTo(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        presenterDelegate.initialize(this, presenterProvider)
        return view
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        videosRecyclerView?.layoutManager = LinearLayoutManager(applicationContext)
        videosRecyclerView?.adapter = videoAdapter
        // Fills the header and list from the stored course as soon as the views exist, without
        // waiting for the presenter.
        updateCourse(course)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenterDelegate.attachView(this)
    }

    override fun onDetach(view: View) {
        presenterDelegate.detachView()
        super.onDetach(view)
    }

    override fun onDestroy() {
        presenterDelegate.destroy(this)
        super.onDestroy()
    }

    fun onBackClicked() {
        router.popController(this)
    }

    override fun updateCourse(course: Course) {
        this.course = course
        // Writing the course back to the args means a controller rebuilt from its args shows this
        // course, not the first one.
        args.putSerializable(KEY_COURSE, course)
        courseTitleTextView?.text = course.title
        // If score is fractional, toInt drops the fraction, so 72.9 sets the progress to 72.
        courseScoreProgressBar?.progress = course.score.toInt()
        totalVideosTextView?.text = course.totalVideos.toString()
        seenVideosTextView?.text = course.passedVideos.toString()
        // Skipped when the header image view is absent.
        headerBackgroundImageView?.let { Glide.with(it).load(course.imageLink).into(it) }
        // The whole list is replaced, so which rows show as seen depends on the new course's data.
        videoAdapter.setItems(course.videos)
    }

    override fun applySeenModeAt(position: Int) {
        // Marks just the one row at that position; the course object is not changed.
        videoAdapter.updateVideoAsSeen(position)
    }

    override fun openVideoLinkInBrowser(videoUrl: String) {
        openUrl(videoUrl)
    }

    companion object {
        private const val KEY_COURSE = "course"

        fun create(course: Course) = CourseDetailController(Bundle().apply { putSerializable(KEY_COURSE, course) })
    }
}
