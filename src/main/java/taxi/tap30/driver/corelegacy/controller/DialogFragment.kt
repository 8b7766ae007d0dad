package taxi.tap30.driver.corelegacy.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dialog.builder.DescriptionConfig
import dialog.builder.DialogOptions
import dialog.builder.ImageConfig
import dialog.builder.NegativeButtonConfig
import dialog.builder.NeutralButtonConfig
import dialog.builder.PositiveButtonConfig
import dialog.builder.TitleConfig
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The same dialog as [DialogController], as a fragment pushed into a container of the screen.
 * Clicks come out of [observeEvents]; a click closes it unless the button is loadable or the
 * options turn off auto-dismiss on buttons.
 */
class DialogFragment : Fragment() {

    enum class Event { ON_POSITIVE_CLICKED, ON_NEGATIVE_CLICKED, ON_NEUTRAL_CLICKED }

    private var image: ImageConfig? = null
    private var title: TitleConfig? = null
    private var description: DescriptionConfig? = null
    private var positive: PositiveButtonConfig? = null
    private var negative: NegativeButtonConfig? = null
    private var neutral: NeutralButtonConfig? = null
    private var options: DialogOptions? = null
    private val events = PublishSubject.create<Event>()

    fun observeEvents(): Observable<Event> = events

    fun dismiss() {
        if (!isAdded || parentFragmentManager.isStateSaved) return
        // Screens push it onto the back stack (pushFragment), so popping takes it off the screen beneath.
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack()
        else parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system, it has lost its parts and the screen's subscription: it takes itself off, and the
        // screen beneath shows again as the driver left it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = dialogView(
        inflater.context, image, title, description,
        listOf(DialogButtonKind.POSITIVE to positive, DialogButtonKind.NEGATIVE to negative, DialogButtonKind.NEUTRAL to neutral),
        onOutsideClick = { if (options?.dismissable != false) dismiss() }
    ) { kind, button ->
        val (event, config) = when (kind) {
            DialogButtonKind.POSITIVE -> Event.ON_POSITIVE_CLICKED to positive
            DialogButtonKind.NEGATIVE -> Event.ON_NEGATIVE_CLICKED to negative
            DialogButtonKind.NEUTRAL -> Event.ON_NEUTRAL_CLICKED to neutral
        }
        events.onNext(event)
        if (config?.loadable == true) button.showLoading() else if (options?.autoDismissOnButtons != false) dismiss()
    }

    companion object {
        fun createDialogFragment(
            image: ImageConfig?,
            title: TitleConfig?,
            description: DescriptionConfig?,
            positiveButton: PositiveButtonConfig?,
            negativeButton: NegativeButtonConfig?,
            neutralButton: NeutralButtonConfig?,
            dialogOptions: DialogOptions?
        ) = DialogFragment().apply {
            this.image = image
            this.title = title
            this.description = description
            positive = positiveButton
            negative = negativeButton
            neutral = neutralButton
            options = dialogOptions
        }
    }
}
