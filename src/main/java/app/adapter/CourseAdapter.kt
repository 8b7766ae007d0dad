/*
 * Shows courses in a RecyclerView, either as a fixed number of shimmering placeholder rows while
 * loading or as one row per course. One adapter-wide state, viewState, decides both the item count
 * and the view type of every position, so at any moment all rows are placeholders or all are
 * course rows. setItems stores the list and leaves loading mode, while setState and
 * setLoadingState switch modes directly. Each switch refreshes the whole list. Course rows show
 * the counts, title, progress and image, and pass clicks to the callback given to the constructor.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.adapter.CourseAdapter.CourseViewType.COURSE
import app.adapter.CourseAdapter.CourseViewType.LOADING
import app.util.NumberFormatter
import io.supercharge.shimmerlayout.ShimmerLayout
import mgvbxdn.rjvvofi.iac.sgpcyqet.R
import taxi.tap30.driver.core.entity.Course
import taxi.tap30.driver.R as DriverR

class CourseAdapter(private val onCourseClicked: (Course) -> Unit) : RecyclerView.Adapter<CourseAdapter.CourseViewHolder>() {

    /**
     * Stays null until setItems is called; in course mode getItemCount treats null as zero rows.
     */
    private var courses: List<Course>? = null
    /**
     * Starts in LOADING so placeholders show before any data arrives.
     */
    private var viewState: CourseViewType = LOADING
    // Number of shimmer placeholder rows shown while loading
    private val loadingItemCount = 3

    /**
     * Uses a full refresh because a mode switch can change both the row count and the type of
     * every row.
     */
    fun setState(state: CourseViewType) {
        viewState = state
        notifyDataSetChanged()
    }

    fun setLoadingState(loading: Boolean) {
        setState(if (loading) LOADING else COURSE)
    }

    /**
     * For example, LOADING gives 3 rows whatever courses holds, COURSE with 5 courses gives 5, and
     * COURSE with courses still null gives 0.
     */
    override fun getItemCount() = if (viewState == LOADING) loadingItemCount else courses?.size ?: 0

    /**
     * Ignores position, so every row gets the current state's type: 0 in LOADING, 1 in COURSE.
     */
    override fun getItemViewType(position: Int): Int = viewState.value

    /**
     * setLoadingState(false) already refreshes the list through setState.
     */
    fun setItems(courses: List<Course>) {
        this.courses = courses
        setLoadingState(false)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        // In loading mode courses may be null or shorter than the 3 placeholder rows, so getOrNull
        // yields null instead of throwing; the loading holder ignores its argument anyway.
        holder.bindView(courses?.getOrNull(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        return if (viewType == LOADING.value) {
            CourseViewHolder.LoadingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_course_loading, parent, false))
        } else {
            CourseViewHolder.CourseItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_course_list, parent, false), onCourseClicked)
        }
    }

    enum class CourseViewType(internal val value: Int) {
        LOADING(0),
        COURSE(1)
    }

    sealed class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindView(course: Course?)

        class LoadingViewHolder(itemView: View) : CourseViewHolder(itemView) {
            override fun bindView(course: Course?) {
                // Ignores the course and restarts the shimmer on every bind.
                itemView.findViewById<ShimmerLayout>(DriverR.id.shimmerLayout_courseitem).startShimmerAnimation()
            }
        }

        class CourseItemViewHolder(itemView: View, private val onCourseClicked: (Course) -> Unit) : CourseViewHolder(itemView) {

            /**
             * Compared exactly against the course score to decide whether the completed badge
             * shows.
             */
            private val completedScore = 100.0

            private fun loadImage(view: ImageView, url: String?) {
                // Crops to fill the view, then rounds the corners with a radius of 10.
                val transformation = MultiTransformation(CenterCrop(), RoundedCorners(10))
                // With a null url no request is made and the ImageView is left as it is.
                url?.let {
                    Glide.with(itemView.context)
                            .load(url)
                            .apply(RequestOptions()
                                    .centerCrop()
                                    .transform(transformation)
                                    .placeholder(R.drawable.ic_placeholder))
                            .into(view)
                }
            }

            override fun bindView(course: Course?) {
                course?.let {
                    itemView.findViewById<TextView>(DriverR.id.textview_courseitem_total).text = NumberFormatter.toPersianDigits(course.totalVideos, false)
                    itemView.findViewById<TextView>(DriverR.id.textview_courseitem_seen).text = NumberFormatter.toPersianDigits(course.passedVideos, false)
                    itemView.findViewById<TextView>(DriverR.id.textview_courseitem_title).text = course.title
                    // The Double score is truncated for the progress bar, so 99.9 shows as 99.
                    itemView.findViewById<ProgressBar>(DriverR.id.progressbar_courseitem_score).progress = course.score.toInt()
                    loadImage(itemView.findViewById(DriverR.id.imageview_courseitem_background), course.imageLink)

                    // Only a score of exactly 100.0 shows the badge, so 99.9 hides it; both
                    // branches set visibility because holders are reused for other courses.
                    if (course.score == completedScore) {
                        itemView.findViewById<ImageView>(DriverR.id.imageview_coursedetail_completed).visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<ImageView>(DriverR.id.imageview_coursedetail_completed).visibility = View.GONE
                    }

                    // Reset on every bind so a reused row reports the course it now shows.
                    itemView.setOnClickListener { onCourseClicked(course) }
                }
            }
        }
    }
}
