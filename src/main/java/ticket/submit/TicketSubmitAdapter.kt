/*
 * Shows a ticket submission form as a list of typed rows: titles, text or number inputs, a
 * description box, ride selection or the chosen ride, date pickers and image uploads. The init
 * block registers each SubmitItem subclass with its own layout and bind handler. Input leaves only
 * through the constructor callbacks; the items do not store it. Per-view state lives in maps keyed
 * by views: text watchers, upload binders and their observers. Entries are added on bind and
 * removed in the recycle hooks, so a reused view stops reporting for its old row. onActivityResult
 * passes picker results to every upload binder the adapter currently holds.
 */
package ticket.submit

import EQS.AdapterItemLayout
import EQS.MultiTypeAdapter
import android.content.Intent
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.TextKeyListener
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.datetime.toJalaliDayMonthYearExpression
import app.faq.FormField2
import app.upload.FileUploadBinder
import app.upload.FileUploadViewModel
import app.upload.UploadState
import app.util.DimenUtils
import app.util.ResourceUtils
import com.google.android.material.textview.MaterialTextView
import driver.rideHistory.ui.TicketRideCardDecorator
import kotlinx.android.synthetic.main.item_submit_ride_selected.view.submitTicketEditRideButton
import kotlinx.android.synthetic.main.item_submit_title.view.ticketTitleText
import kotlinx.android.synthetic.main.item_ticket_submit_date.view.submitTicketDateInputBox
import kotlinx.android.synthetic.main.item_ticket_submit_ride_selection.view.submitTicketRideSelectionButton
import kotlinx.android.synthetic.main.item_ticket_submit_text.view.submitItemHeader
import kotlinx.android.synthetic.main.item_ticket_submit_text.view.submitTicketInput
import taxi.tap30.driver.core.entity.RideHistory
import taxi.tap30.driver.core.entity.TimeEpoch
import taxi.tap30.driver.faq.R
import org.koin.core.context.GlobalContext

/**
 * Owns no form values. Each row reports edits, clicks and upload states to the caller through
 * these callbacks, which receive the field info or id the row was bound with.
 */
internal class TicketSubmitAdapter constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val onRideSelectionClicked: () -> Unit,
    private val ticketRideCardDecorator: TicketRideCardDecorator,
    private val onTextChanged: (fieldInfo: FormField2.FieldInfo, text: String) -> Unit,
    private val onNumberChanged: (fieldInfo: FormField2.FieldInfo, number: Long) -> Unit,
    private val onDateSelectionClicked: (
        fieldId: String,
        timeEpoch: TimeEpoch
    ) -> Unit,
    private val onDescriptionChanged: (description: String) -> Unit,
    private val onUploadImageClicked: (requestCode: Int) -> Unit,
    private val onImageUploadStateChanged: (Pair<FormField2.ImageEmptyField, UploadState>) -> Unit
) : MultiTypeAdapter<TicketSubmitAdapter.SubmitItem>() {

    /**
     * Keyed by the input view, not the row view. Only non-null watchers are stored, and the
     * handlers take a missing entry to mean no watcher is attached yet.
     */
    private val textWatchers = mutableMapOf<View, TextWatcher?>()
    /**
     * One upload binder per row view. It is created on that view's first bind and kept until the
     * view is recycled.
     */
    private val imageStates = mutableMapOf<View, FileUploadBinder>()
    /**
     * Holds the exact Observer instance attached for a view, so the recycle hook can remove that
     * same instance from the binder's LiveData.
     */
    private val imageObservers = mutableMapOf<View, Observer<UploadState>>()
    /**
     * Maps an image field id to the number of stored field ids at its first bind. The first image
     * field bound gets 0; the next gets 1.
     */
    private val imagePositions = mutableMapOf<String, Int>()

    init {
        // getItemId below returns the position, so a row's id changes whenever its position
        // changes.
        setHasStableIds(true)
        // The watcher captures the item from the bind that created it. Later binds of the same
        // view keep that watcher until onRecycled removes it, and the next bind then attaches a
        // fresh one for the new item.
        addLayout(
            layout = AdapterItemLayout<SubmitItem.Text>(
                clazz = SubmitItem.Text::class,
                layout = R.layout.item_ticket_submit_text,
                onRecycled = { _ -> val holder: View = this
                    textWatchers[holder.submitTicketInput]?.run {
                        // The listener is detached before the map entry is dropped; without the
                        // entry the handler would see no watcher and add a second one next to the
                        // old one.
                        holder.submitTicketInput.removeTextChangedListener(this)
                        textWatchers.remove(holder.submitTicketInput)
                    }

                },
                handler = { holder: View, item, _ ->
                    holder.submitTicketInput.hint = item.textEmptyField.placeholder
                    holder.submitItemHeader.text = item.textEmptyField.title
                    holder.submitTicketInput.minLines = 1
                    if (item.isNumberOnly) {
                        // Number rows take TYPE_CLASS_NUMBER plus a digits-only key listener. Both
                        // are set in each branch, so a view reused from a number row does not keep
                        // digit-only input as a text row.
                        holder.submitTicketInput.inputType = InputType.TYPE_CLASS_NUMBER
                        holder.submitTicketInput.keyListener = DigitsKeyListener.getInstance("0123456789")
                    } else {
                        holder.submitTicketInput.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        // No auto-capitalisation and no autotext, so the text reaches the callback
                        // as typed.
                        holder.submitTicketInput.keyListener =
                            TextKeyListener(
                                TextKeyListener.Capitalize.NONE,
                                false
                            )

                    }
                    if (textWatchers[holder.submitTicketInput] == null) {
                        // afterTextChanged runs after every edit, including setText calls. In
                        // number mode the text "0042" is parsed to 42 and sent through
                        // onNumberChanged.
                        val textWatcher = holder.submitTicketInput.addTextChangedListener(
                            afterTextChanged = {
                                if (item.isNumberOnly) {
                                    // toLongOrNull gives null for an empty field or a number past
                                    // Long.MAX_VALUE (19 or more digits), and then the text goes
                                    // on as typed, so no earlier number stays as the value. The
                                    // digit-only key listener keeps out a minus sign.
                                    it.toString().toLongOrNull()
                                        ?.run { onNumberChanged(item.textEmptyField, this) }
                                        ?: onTextChanged(item.textEmptyField, it.toString())
                                } else {
                                    // Free text is forwarded whole on each change, including an
                                    // empty string after the field is cleared.
                                    onTextChanged(item.textEmptyField, it.toString())
                                }

                            }
                        )
                        textWatchers[holder.submitTicketInput] = textWatcher
                    }

                }
            )
        )
        // Shares the Text row layout but sets every input property again, with its own hint, three
        // minimum lines and multi-line text. Its look therefore does not depend on what the view
        // showed before.
        addLayout(
            layout = AdapterItemLayout<SubmitItem.DescriptionItem>(
                clazz = SubmitItem.DescriptionItem::class,
                layout = R.layout.item_ticket_submit_text,
                onRecycled = { _ -> val holder: View = this
                    textWatchers[holder.submitTicketInput]?.run {
                        holder.submitTicketInput.removeTextChangedListener(this)
                        textWatchers.remove(holder.submitTicketInput)
                    }
                },
                handler = { holder: View, _, _ ->
                    if (textWatchers[holder.submitTicketInput] == null) {
                        // The watcher is attached before hint and input type are set. Those calls
                        // leave the text unchanged, so they trigger no description callback. The
                        // row restores no text, because DescriptionItem carries none.
                        val textWatcher = holder.submitTicketInput.addTextChangedListener(
                            afterTextChanged = {
                                onDescriptionChanged(it.toString())
                            }
                        )
                        textWatchers[holder.submitTicketInput] = textWatcher
                    }
                    holder.submitTicketInput.also {
                        it.hint = holder.context.getString(R.string.ticket_submit_description_hint)
                        it.minLines = 3
                        it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        it.keyListener = TextKeyListener(
                            TextKeyListener.Capitalize.NONE,
                            false
                        )
                    }
                    holder.submitItemHeader.text = holder.context.getString(R.string.ticket_submit_description_text)
                }
            )
        )
        // setOnClickListener replaces any earlier listener, so this row needs no recycle hook.
        addLayout(
            layout = AdapterItemLayout<SubmitItem.RideSelectionItem>(
                clazz = SubmitItem.RideSelectionItem::class,
                layout = R.layout.item_ticket_submit_ride_selection,
                handler = { holder: View, _, _ ->
                    holder.submitItemHeader.text =
                        holder.context.getString(R.string.submit_ticket_select_ride_title)
                    holder.submitTicketRideSelectionButton.setOnClickListener { onRideSelectionClicked() }
                }
            )
        )
        // The decorator fills the card from the selected RideHistory. The edit button calls the
        // same callback as the selection row, so the user can pick a ride again.
        addLayout(
            layout = AdapterItemLayout<SubmitItem.RideSelected>(
                clazz = SubmitItem.RideSelected::class,
                layout = R.layout.item_submit_ride_selected,
                handler = { holder: View, item, _ ->

                    ticketRideCardDecorator.decorate(holder, item.selection)
                    holder.submitItemHeader.text =
                        holder.context.getString(R.string.submit_ticket_select_ride_title)
                    holder.submitTicketEditRideButton.setOnClickListener {
                        onRideSelectionClicked()
                    }
                }
            )
        )
        // Only the title text is bound; the position argument is unused.
        addLayout(
            layout = AdapterItemLayout<SubmitItem.Title>(
                clazz = SubmitItem.Title::class,
                layout = R.layout.item_submit_title,
                handler = { holder: View, item, position: Int ->
                    holder.ticketTitleText.text = item.title
                }
            )
        )
        // Shows the field's placeholder in the theme's primary color on the not-selected
        // background.
        addLayout(
            layout = AdapterItemLayout<SubmitItem.EmptyDate>(
                clazz = SubmitItem.EmptyDate::class,
                layout = R.layout.item_ticket_submit_date,
                handler = { holder: View, item, _ ->
                    fun styleForNoSelection(container: MaterialTextView) = container.apply {
                        text = item.textEmptyField.placeholder
                        setTextColor(
                            DimenUtils.getColorFromTheme(
                                context,
                                R.attr.colorPrimary
                            )
                        )
                        background = ResourceUtils.getDrawableCompat(
                            context,
                            R.drawable.background_submit_date_not_selected
                        )
                        // TimeEpoch.now() is read when the click happens, not when the row is
                        // bound, so the picker starts at the moment of the click.
                        setOnClickListener {
                            onDateSelectionClicked(
                                item.textEmptyField.id,
                                TimeEpoch.now()
                            )
                        }
                    }

                    styleForNoSelection(holder.submitTicketDateInputBox)
                    holder.submitItemHeader.text = item.textEmptyField.title
                }
            )
        )
        // Shows the chosen date as a Jalali day-month-year string on the selected background.
        addLayout(
            layout = AdapterItemLayout<SubmitItem.Date>(
                clazz = SubmitItem.Date::class,
                layout = R.layout.item_ticket_submit_date,
                handler = { holder: View, item, _ ->
                    fun styleForSelection(container: MaterialTextView) = container.apply {
                        val dateTime = item.date ;
                        text =
                            dateTime.toJalaliDayMonthYearExpression(
                                context
                            )
                        // EmptyDate and Date share one layout, so each sets text color, background
                        // and click listener itself, and a reused view carries nothing over from
                        // the other state.
                        setTextColor(
                            DimenUtils.getColorFromTheme(
                                context,
                                android.R.attr.textColor
                            )
                        )
                        background = ResourceUtils.getDrawableCompat(
                            context,
                            R.drawable.background_submit_date_selected
                        )
                        // Reopens the picker at the stored date with this row's id, so the caller
                        // can match the result to the field.
                        setOnClickListener {
                            onDateSelectionClicked(
                                item.id,
                                item.date
                            )
                        }
                    }
                    styleForSelection(holder.submitTicketDateInputBox)
                    holder.submitItemHeader.text = item.title
                }
            )
        )
        // onRecycled runs the cleanup only when both a binder and an observer exist for the view.
        // It removes both map entries in every case.
        addLayout(
            layout = AdapterItemLayout<SubmitItem.Image>(
                clazz = SubmitItem.Image::class,
                layout = R.layout.item_ticket_submit_image,
                onRecycled = { _ -> val holder: View = this
                    imageStates[holder]?.run {
                        imageObservers[holder]?.run {
                            // Inside the nested run blocks, unbind and stateLiveData resolve to
                            // the outer binder, while this is the observer. The binder is detached
                            // from the view and the observer removed from its LiveData.
                            unbind(holder, lifecycleOwner)
                            stateLiveData.removeObserver(this)
                        }
                    }
                    imageStates.remove(holder)
                    imageObservers.remove(holder)
                },
                handler = { holder: View, image, position: Int ->
                    imagePositions.getOrPut(image.imageEmptyField.id) { imagePositions.size }
                    holder.submitItemHeader.text = image.imageEmptyField.title
                    // Resolves the upload view model from the global dependency container
                    val koin = GlobalContext.get().koin
                    val viewModel = lazy {
                        // Calling .value at once makes the lazy resolve immediately, so the
                        // container is queried on every bind.
                        koin.get<FileUploadViewModel>(FileUploadViewModel::class, null, null)
                    }.value

                        val imageState = imageStates.getOrPut(holder) {
                            // Built only on a view's first bind and bound to the view once. The !!
                            // holds because getOrPut above has stored a position for this field
                            // id. For example, fields bound first as "a" then "b" get 0 and 1, and
                            // rebinding "a" still passes 0.
                            FileUploadBinder(
                                viewModel,
                                holder.context,
                                onUploadImageClicked,
                                imagePositions[image.imageEmptyField.id]!!
                            ).also {
                                it.bind(holder, lifecycleOwner)
                            }
                        }

                    imageState.stateLiveData.observe(
                        lifecycleOwner,
                        imageObservers.getOrPut(holder) {
                            // The stored observer is reused on later binds, and LiveData ignores a
                            // second observe of the same observer with the same owner. LiveData
                            // also delivers the current value to a newly attached observer while
                            // the owner is active, so the caller can get a state right after the
                            // first bind.
                            Observer<UploadState> {
                                onImageUploadStateChanged(Pair(image.imageEmptyField, it))
                            }
                        }
                    )
                }
            )
        )

    }

    /**
     * Ids are positions, so each position yields a distinct id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each subclass matches one layout registered in init. Rows without data are objects.
     */
    internal sealed class SubmitItem {
        internal  data class Title(
            val title: String
        ) : SubmitItem()
        internal object RideSelectionItem : SubmitItem()
        internal  data class RideSelected(
            val selection: RideHistory
        ) : SubmitItem()
        /**
         * isNumberOnly picks the input mode and which callback gets the edits.
         */
        internal  data class Text(
            val textEmptyField: FormField2.FieldInfo,
            val isNumberOnly: Boolean
        ) : SubmitItem()

        internal object DescriptionItem : SubmitItem()

        internal  data class Image(
            val imageEmptyField: FormField2.ImageEmptyField
        ) : SubmitItem()

        internal  data class EmptyDate(
            val textEmptyField: FormField2.FieldInfo
        ) : SubmitItem()

        /**
         * id and date go back unchanged through onDateSelectionClicked when the row is clicked.
         */
        internal  data class Date(
            val title: String,
            val id: String,
            val date: TimeEpoch
        ) : SubmitItem()

    }

    /**
     * Only binders held in imageStates, which covers bound rows not yet recycled, receive the
     * result. This adapter does not choose which binder acts on it.
     */
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        fileName: String
    ) {
        // toList copies the entries first, so the loop walks a fixed snapshot of the binders.
        imageStates.toList().forEach { (_, fileUploader) ->
            fileUploader.onActivityResult(
                requestCode,
                resultCode,
                intent, fileName
            )
        }
    }
}
