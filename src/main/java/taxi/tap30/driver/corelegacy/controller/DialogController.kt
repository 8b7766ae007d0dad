package taxi.tap30.driver.corelegacy.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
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
 * A dialog shown as a Conductor controller over the screen that pushes it. Its clicks come out of
 * [observeEvents]; so do its attaching and detaching when the driver can dismiss it (its screen
 * learns that way that it shows and that it left unanswered), while one that can't be dismissed
 * sends its answers alone. A click closes it, unless the button is loadable (the dialog stays,
 * showing that it works, until it is dismissed) or the options turn autoDismissOnButtons off.
 */
class DialogController : Controller() {

    enum class DialogButton { ON_POSITIVE_CLICKED, ON_NEGATIVE_CLICKED, ON_NEUTRAL_CLICKED, ON_ATTACH, ON_DETACH }

    private var image: ImageConfig? = null
    private var title: TitleConfig? = null
    private var description: DescriptionConfig? = null
    private var positive: PositiveButtonConfig? = null
    private var negative: NegativeButtonConfig? = null
    private var neutral: NeutralButtonConfig? = null
    private var options: DialogOptions? = null
    private val events = PublishSubject.create<DialogButton>()

    fun observeEvents(): Observable<DialogButton> = events

    fun dismiss() {
        if (!isBeingDestroyed && !isDestroyed) router.popController(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View = dialogView(
        container.context, image, title, description,
        listOf(DialogButtonKind.POSITIVE to positive, DialogButtonKind.NEGATIVE to negative, DialogButtonKind.NEUTRAL to neutral),
        onOutsideClick = { if (options?.dismissable != false) dismiss() }
    ) { kind, button ->
        events.onNext(
            when (kind) {
                DialogButtonKind.POSITIVE -> DialogButton.ON_POSITIVE_CLICKED
                DialogButtonKind.NEGATIVE -> DialogButton.ON_NEGATIVE_CLICKED
                DialogButtonKind.NEUTRAL -> DialogButton.ON_NEUTRAL_CLICKED
            }
        )
        val config = when (kind) {
            DialogButtonKind.POSITIVE -> positive
            DialogButtonKind.NEGATIVE -> negative
            DialogButtonKind.NEUTRAL -> neutral
        }
        if (config?.loadable == true) button.showLoading() else if (options?.autoDismissOnButtons != false) dismiss()
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        if (options?.dismissable != false) events.onNext(DialogButton.ON_ATTACH)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        if (options?.dismissable != false) events.onNext(DialogButton.ON_DETACH)
    }

    override fun handleBack(): Boolean {
        if (options?.dismissable == false) return true
        return super.handleBack()
    }

    companion object {
        fun createDialogController(
            image: ImageConfig?,
            title: TitleConfig?,
            description: DescriptionConfig?,
            positiveButton: PositiveButtonConfig?,
            negativeButton: NegativeButtonConfig?,
            neutralButton: NeutralButtonConfig?,
            dialogOptions: DialogOptions?
        ) = DialogController().apply {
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
