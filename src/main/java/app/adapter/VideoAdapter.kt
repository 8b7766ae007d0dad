/*
 * Shows either video rows or a fixed number of shimmer placeholders, decided by one state that
 * applies to every row. `loadingState` sets both the item count and the view type at each
 * position, so the list never mixes the two kinds of row. `setItems` stores a mutable copy of the
 * videos and switches to the VIDEO state. Video rows show the title, the seen status and a Glide
 * thumbnail. A click passes the link, the id and the current position to `onVideoClicked`, and
 * `updateVideoAsSeen` lets the caller mark that row.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.util.setImageResourceCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.synthetic.main.item_video.view.*
import kotlinx.android.synthetic.main.item_video_loading.view.*
import taxi.tap30.driver.core.entity.Video

/**
 * Adapter of video thumbnails list
 */
class VideoAdapter(val onVideoClicked: (String, String, Int) -> Unit) :
	RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {

	/**
	 * Stays null until `setItems` is called. In the VIDEO state the count is 0 until then.
	 */
	private var videos: MutableList<Video>? = null
	private var loadingState = ViewType.LOADING
	private val loadingItemCount = 3

	enum class ViewType(internal val value: Int) {
		LOADING(0),
		VIDEO(1)
	}

	fun setState(viewType: ViewType) {
		loadingState = viewType
		notifyDataSetChanged()
	}

	/**
	 * In LOADING the count is 3, whatever the videos are. In VIDEO with 5 videos, it is 5.
	 */
	override fun getItemCount(): Int =
		loadingState.takeIf { it == ViewType.LOADING }?.let {
			// Checking state to use constant loading item count
			loadingItemCount
		} ?: videos?.size ?: 0

	override fun getItemViewType(position: Int): Int = loadingState.value

	fun setItems(videos: List<Video>) {
		this.videos = videos.toMutableList()
		// `setState` already calls `notifyDataSetChanged`, so the list is notified twice here.
		setLoadingState(false)
		notifyDataSetChanged()
	}

	fun setLoadingState(isLoading: Boolean) {
		setState(if (isLoading) ViewType.LOADING else ViewType.VIDEO)
	}

	/**
	 * Replaces the video at the given position with a copy marked as seen
	 */
	fun updateVideoAsSeen(adapterPosition: Int) {
		// The copy keeps every other field. If `videos` is null nothing is replaced, but the row
		// is still notified.
		videos?.get(adapterPosition)?.copy(seen = true)?.also { video ->
			videos?.removeAt(adapterPosition)
			videos?.add(adapterPosition, video)
		}
		notifyItemChanged(adapterPosition)
	}

	/**
	 * While loading, positions may have no video, and `getOrNull` passes null to the loading
	 * holder, which ignores it.
	 */
	override fun onBindViewHolder(holder: VideoViewHolder, position: Int) = holder.bindView(videos?.getOrNull(position))

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
		// Picks the layout from the view type. Every value other than LOADING gets a video row.
		val view = if (viewType == ViewType.LOADING.value)
			LayoutInflater.from(parent.context).inflate(R.layout.item_video_loading, parent, false).let {
				VideoViewHolder.LoadingViewHolder(it)
			}
		else
			LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false).let {
				VideoViewHolder.VideoItemViewHolder(it, onVideoClicked)
			}
		return view
	}

	sealed class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

		abstract fun bindView(video: Video?)

		class VideoItemViewHolder(videoItem: View,
								  private val onVideoClicked: (String, String, Int) -> Unit) :
			VideoViewHolder(videoItem) {

			override fun bindView(video: Video?) {
				// A null video leaves the row's previous content in place.
				video?.let {
					it.title.also {
						itemView.textview_videoitem_title.text = it
					}

					// Changing UI state according to video status whether seen or not
					video.seen.let {
						if (it)
							showSeenStatus()
						else showUnseenStatus()
					}

					video.thumbnailLink.also {
						itemView.imageview_videoitem_thumbnail.loadThumbnail(it)
					}

					// A new listener is set on each bind and holds the video bound at that time.
					itemView.setOnClickListener(VideoClickListener(it, this))
				}
			}

			/**
			 * Updating video title to seen status
			 */
			private fun showSeenStatus() {
				itemView.imageview_videoitem_status.setImageResourceCompat(R.drawable.ic_done_all_green)
				itemView.textview_videoitem_title.setTextColor(Color.GRAY)
			}

			/**
			 * Updating video title to unseen status
			 */
			private fun showUnseenStatus() {
				itemView.imageview_videoitem_status.setImageResourceCompat(R.drawable.ic_check_gray_24dp)
				itemView.textview_videoitem_title.setTextColor(Color.BLACK)
			}

			private fun ImageView.loadThumbnail(url: String?) {
				// `RoundedCorners` takes its radius in pixels, and it is applied after the center
				// crop.
				val multi = MultiTransformation(CenterCrop(), RoundedCorners(10))
				// A null URL starts no load, so the image view keeps what it had.
				if (url != null) {
					Glide.with(itemView.context)
							.load(url)
							.apply(RequestOptions().centerCrop()
									.transform(multi)
									.placeholder(R.drawable.ic_placeholder))
							.into(this)
				}
			}

			private class VideoClickListener(val video: Video, val holder: VideoItemViewHolder) : View.OnClickListener {
				override fun onClick(v: View?) {
					// The position is read at click time; a row that is no longer bound is not clicked.
					if (holder.adapterPosition != RecyclerView.NO_POSITION)
						holder.onVideoClicked.invoke(video.link, video.id, holder.adapterPosition)
				}
			}
		}

		class LoadingViewHolder(viewItem: View) : VideoViewHolder(viewItem) {
			/**
			 * The shimmer is started again every time a loading row is bound.
			 */
			override fun bindView(video: Video?) = itemView.shimmerLayout_videoitem.startShimmerAnimation()
		}
	}
}
