/*
 * Shows the details of one message, identified by the arguments that create puts in the bundle. On
 * attach it asks the presenter for the details. Once the view exists, it observes both the
 * presenter's state and its delete result, switching the shared LoadEmptyErrorView between
 * loading, error and cleared. When data arrives, renderMessage fills the views and fades them in
 * with a staggered animation. Deleting pushes a confirmation dialog whose event subscription is
 * kept in dialogDisposable. A confirmed click calls deleteMessageConfirmed, and a successful
 * delete shows a short message and goes back.
 */
package app.messages

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import dialog.builder.DescriptionConfig
import dialog.builder.DialogBuilder
import dialog.builder.ImageConfig
import dialog.builder.NegativeButtonConfig
import dialog.builder.PositiveButtonConfig
import dialog.builder.TitleConfig
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import app.datetime.toJalaliDateExpression
import app.datetime.toJalaliTimeExpression
import app.datetime.toTap30Date
import app.inner.InnerFragment
import app.navigation5.openUrl
import app.navigation5.shareHtmlText
import app.paging.Failed
import app.paging.Loaded
import app.paging.Loading2
import app.paging.ResourceIdle
import app.presenter.MessageDetailPresenter
import transition.TransitionOptions
import app.util.getDpToPixel
import app.util.setUpAsLinear
import app.util.visible
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.CondensedMessage
import taxi.tap30.driver.core.entity.HtmlString
import taxi.tap30.driver.core.entity.Message
import taxi.tap30.driver.core.entity.MessageAttachment
import taxi.tap30.driver.core.entity.MessageCategory
import taxi.tap30.driver.core.entity.Tap30Date
import taxi.tap30.driver.corelegacy.controller.DialogController
import taxi.tap30.driver.utils.custom.LoadEmptyErrorView
import com.bumptech.glide.Glide

class MessageDetailsController : InnerFragment(R.layout.controller_message_details) {

	/**
	 * The presenter is obtained lazily from Koin. It holds the details state, including
	 * currentState, and the separate delete LiveData.
	 */
	private val viewModel: MessageDetailPresenter by viewModel()
	/**
	 * Subscription to the events of the delete dialog that is currently open, or null when there
	 * is none. It is disposed before a new dialog is observed and when the view is destroyed, so
	 * an old dialog cannot trigger a deletion.
	 */
	private var dialogDisposable: Disposable? = null
	/**
	 * Read lazily from the bundle that create fills in. requireArguments throws if the fragment
	 * has no arguments.
	 */
	private val messageId: String by lazy { requireArguments().getString("id") }
	/**
	 * The category travels as its type string and is mapped back here through
	 * MessageCategory.getByType.
	 */
	val messageCategory: MessageCategory by lazy {
		MessageCategory.getByType(
			requireArguments().getString("messageCategoryType"))
	}
	private val title: String by lazy { requireArguments().getString("title") }
	private val shortMessage: String by lazy { requireArguments().getString("shortMessage") }

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The request starts before any view exists; the resulting states reach the observer that
		// onViewCreated registers.
		viewModel.getMessageDetails(messageId, messageCategory)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the dialog subscription together with the view, so the confirm callback cannot run
		// against a destroyed view.
		dialogDisposable?.dispose()
		dialogDisposable = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Attachments are shown in a linear list. A tap on an item ignores the second callback
		// argument and opens the attachment's url.
		view.findViewById<RecyclerView>(R.id.message_details_attachments)
			.setUpAsLinear(false, AttachmentsAdapter { attachment, _ -> openAttachment(attachment) })
		view.findViewById<ImageView>(R.id.btn_back).setOnClickListener {
			pressBackOnActivity()
		}

		// Makes the links inside the HTML content tappable.
		view.findViewById<TextView>(R.id.message_content_html).movementMethod = LinkMovementMethod.getInstance()
		viewModel.observe(viewLifecycleOwner) { state ->
			val message = state.message
			when (message) {
				is Loaded -> {
					hideErrors()
					toggleLoading(false)
					// A Loaded state is assumed to carry data; if data is null, the !! throws
					// here.
					renderMessage(message.data!!)
				}
				is Failed -> {
					toggleLoading(false)
					// The error shown here has a retry click that requests the details again with
					// the same id and category.
					showError(message.throwable,
						getString(R.string.errorparser_serverunknownerror))
				}
				ResourceIdle -> {
				}
				Loading2 -> toggleLoading(true)
			}
		}

		viewModel.deleteMessageLiveData.observe(viewLifecycleOwner,
			Observer{ result ->
				when (result) {
					is Loaded -> {
						toggleDeleteProgress(false)
						onMessageDeleted()
					}
					is Failed -> {
						toggleDeleteProgress(false)
						showErrorMessage(result.throwable,
							getString(R.string.error_deleting_message))
					}
					ResourceIdle -> {
					}
					// While a delete is in flight, the delete button is hidden and a spinner is
					// shown in its place, so the button cannot be tapped twice.
					Loading2 -> toggleDeleteProgress(true)
				}
			})

	}

	/**
	 * Confirms the deletion to the user, then leaves the screen through the activity's back press.
	 */
	private fun onMessageDeleted() {
		getString(R.string.message_deleted)?.let {
			showSmallMessage(it)
		}

		pressBackOnActivity()
	}

	fun hideErrors() {
		view?.findViewById<LoadEmptyErrorView>(R.id.message_details_loading)
			?.clear()
	}

	/**
	 * Shows s in the loading view with the error drawable. Tapping it calls getMessageDetails
	 * again, which puts the state back through Loading2.
	 */
	fun showError(e: Throwable?, s: String?) {
		view?.findViewById<LoadEmptyErrorView>(R.id.message_details_loading)
			?.showError(s, R.drawable.error,
				View.OnClickListener { viewModel.getMessageDetails(messageId, messageCategory) })
	}

	/**
	 * Clearing the view when loading is false also removes any error that was showing.
	 */
	fun toggleLoading(loading: Boolean) {
		if (loading)
			view?.findViewById<LoadEmptyErrorView>(R.id.message_details_loading)?.showLoading(getString(R.string.loading))
		else
			view?.findViewById<LoadEmptyErrorView>(R.id.message_details_loading)?.clear()
	}

	private fun renderMessage(message: Message) {
		view?.let { view ->
			val animatables = if (message.imageUrl != null)
				listOf(
					view.findViewById<ImageView>(R.id.btn_message_delete),
					view.findViewById<ImageView>(R.id.btn_message_share),
					view.findViewById<TextView>(R.id.message_details_title),
					view.findViewById<TextView>(R.id.message_content_html),
					view.findViewById<ImageView>(R.id.message_details_image),
					view.findViewById<TextView>(R.id.message_details_time),
					view.findViewById<RecyclerView>(R.id.message_details_attachments)
				)
			else listOf(
				view.findViewById<ImageView>(R.id.btn_message_delete)
				, view.findViewById<ImageView>(R.id.btn_message_share)
				, view.findViewById<TextView>(R.id.message_details_title)
				, view.findViewById<TextView>(R.id.message_content_html)
				, view.findViewById<TextView>(R.id.message_details_time)
				, view.findViewById<RecyclerView>(R.id.message_details_attachments)
			)
			// Each view starts transparent and raised by 5 dp before it is made visible, so the
			// animation below slides it down into place.
			animatables.forEach {
				it.alpha = 0f
				it.translationY = -getDpToPixel(5).toFloat()
				it.visible()
			}

			view.findViewById<TextView>(R.id.message_details_title).text = message.title
			message.content.applyTo(view.findViewById(R.id.message_content_html))
			view.findViewById<ImageView>(R.id.message_details_image)
				.visibility = if (message.imageUrl != null) View.VISIBLE else View.GONE
			message.imageUrl?.let {
				Glide.with(view.context)
					.load(it)
					.into(view.findViewById<ImageView>(R.id.message_details_image))
			}
			// The label uses "today" or "yesterday" when toTap30Date matches them, and the Jalali
			// date otherwise. The Jalali time is always added as the second format argument.
			view.findViewById<TextView>(R.id.message_details_time).text = view.resources.getString(R.string.date_time_format,
				when (message.date.toTap30Date()) {
					Tap30Date.TODAY -> view.context.getString(R.string.today)
					Tap30Date.YESTERDAY -> view.context.getString(R.string.yesterday)
					Tap30Date.OTHER -> message.date.toJalaliDateExpression()
				}, message.date.toJalaliTimeExpression())

			(view.findViewById<RecyclerView>(R.id.message_details_attachments)
				.adapter as? AttachmentsAdapter)?.updateItems(message.attachments ?: emptyList())
			// A null attachments list is passed to the adapter as an empty list, and the list view
			// is hidden whenever there are no attachments.
			if (!message.attachments.isNullOrEmpty()) {
				view.findViewById<RecyclerView>(R.id.message_details_attachments)
					.visibility = View.VISIBLE
			} else {
				view.findViewById<RecyclerView>(R.id.message_details_attachments)
					.visibility = View.GONE
			}

			view.findViewById<ImageView>(R.id.btn_message_delete)
				.setOnClickListener {
					// Builds the confirmation dialog: accent title, black description, a positive
					// "yes" button, a negative "no" button and a delete icon.
					val c = DialogBuilder().apply {
						title = TitleConfig().apply {
							text = HtmlString(view.context.getString(R.string.title_dialog_remove_message))
							colorResource = R.color.colorAccent
						}
						description = DescriptionConfig().apply {
							text = HtmlString(view.context.getString(R.string.delete_message_description))
							colorResource = R.color.black
						}
						positiveButton = PositiveButtonConfig().apply {
							text = view.context.getString(R.string.yes)
							backgroundColorResource = R.color.colorAccent
							textColorResource = R.color.white
						}
						negativeButton = NegativeButtonConfig().apply {
							text = view.context.getString(R.string.no)
							backgroundColorResource = R.color.white
							textColorResource = R.color.black
						}
						image = ImageConfig().apply { resourceId = R.drawable.ic_delete }
					}.create()
					pushController(c, TransitionOptions(false),
						TransitionOptions(false))

					// Disposes any earlier dialog's subscription before observing the new one, so
					// only the latest dialog can confirm a delete.
					dialogDisposable?.dispose()

					observeDeleteDialog(c)
				}

			// The animations are staggered by 40 ms per index. With an image there are seven
			// views, so the last one starts at 6 × 40 = 240 ms; without an image there are six, so
			// the last starts at 200 ms.
			animatables.forEachIndexed { index, view ->
				view.visible()
				view.animate()
					.translationY(0f)
					.setStartDelay(index * 40L)
					.alpha(1f)
					.setInterpolator(OvershootInterpolator(3f))
					.start()
			}
		}
		// Reads the presenter's current state at click time rather than the message that was
		// rendered. It does nothing while that state holds no data.
		view?.findViewById<ImageView>(R.id.btn_message_share)
			?.setOnClickListener {
				viewModel.currentState.message.data?.let {
					shareMessage(it)
				}
			}
	}

	private fun shareMessage(message: Message) {
		shareHtmlText(message.content,
			message.title)
	}

	private fun observeDeleteDialog(c: DialogController) {
		// Events are moved to the main thread and filtered down to positive clicks. Each
		// confirmation calls deleteMessageConfirmed, and any stream error goes to ErrorLogger.
		dialogDisposable = c.observeEvents()
			.observeOn(mainThread())
			.filter(DeleteConfirmedFilter)
			.subscribe(Consumer { viewModel.deleteMessageConfirmed() }, ErrorLogger)
	}

	/**
	 * Shows the spinner and the delete button in opposite visibility, so exactly one of them is
	 * visible.
	 */
	private fun toggleDeleteProgress(show: Boolean) {
		view?.findViewById<MaterialProgressBar>(R.id.message_details_delete_loading)?.visibility =
			if (show) View.VISIBLE else View.GONE
		view?.findViewById<ImageView>(R.id.btn_message_delete)?.visibility =
			if (show) View.GONE else View.VISIBLE
	}

	private fun showErrorMessage(e: Throwable, errorMessage: String?) {
		// Shows the message only when it is not null.
		errorMessage?.let { showSmallMessage(it) }
	}

	private fun openAttachment(attachment: MessageAttachment) {
		openUrl(attachment.url)
	}

	companion object {

		/**
		 * @param condensedMessage message to be rendered.
		 */
		fun create(condensedMessage: CondensedMessage) = MessageDetailsController().apply {
			// Writes the four keys that the lazy properties read. The category is stored as its
			// type string.
			arguments = Bundle().apply {
				putString("id", condensedMessage.id)
				putString("title", condensedMessage.title)
				putString("shortMessage", condensedMessage.shortMessage)
				putString("messageCategoryType", condensedMessage.category.type)
			}
		}
	}

}
