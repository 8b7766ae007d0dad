/*
 * Builds a full-screen Conductor dialog entirely in code from the values that create puts into the
 * args Bundle, and sends the user's answers through an RxJava PublishSubject. create stores every
 * argument under a key; onCreateView reads them back to lay out an icon, a title, a message, a
 * first button and an optional second one. The first button emits ButtonClicked, the second emits
 * Cancelled, and the back key emits Cancelled only when cancelable is set. The dialog never
 * removes itself, so whoever subscribes to observeResult has to pop it.
 */
package taxi.tap30.driver.core.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import taxi.tap30.ui.snackbar.ErrorType
import java.io.Serializable

/**
 * A dialog that covers the whole screen with an icon, a title, a message and one button; it
 * reports a click on a button, or the back key when it is cancelable, to whoever observes its result.
 */
class FullScreenDialogController(args: Bundle) : Controller(args) {

    sealed class DialogResult {
        abstract val dialog: FullScreenDialogController

        data class ButtonClicked(override val dialog: FullScreenDialogController) : DialogResult()
        data class Cancelled(override val dialog: FullScreenDialogController) : DialogResult()
    }

    /**
     * A PublishSubject delivers only to subscribers that are already present, so a click made
     * before anyone subscribes to observeResult is lost.
     */
    private val results = PublishSubject.create<DialogResult>()

    /**
     * This needs args made by create: a missing key gives null, and the cast to ErrorType then
     * throws during construction.
     */
    val errorType: ErrorType = args.getSerializable(KEY_ERROR_TYPE) as ErrorType

    fun observeResult(): Observable<DialogResult> = results

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val context = container.context
        // Converts 24 dp to pixels, for example 72 px at density 3.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(args.getInt(KEY_COLOR))
            // Because the root is clickable, touches on the dialog's background stop here and do
            // not reach the views beneath.
            isClickable = true
            addView(ImageView(context).apply { setImageResource(args.getInt(KEY_ICON)) })
            addView(TextView(context).apply {
                text = args.getString(KEY_TITLE)
                setTextColor(Color.WHITE)
                textSize = 20f
                gravity = Gravity.CENTER
            })
            addView(TextView(context).apply {
                text = args.getString(KEY_MESSAGE)
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            })
            addView(Button(context).apply {
                text = args.getString(KEY_BUTTON)
                setOnClickListener { results.onNext(DialogResult.ButtonClicked(this@FullScreenDialogController)) }
            })
            // The second button exists only when create got secondButtonText, and its text colour
            // is set only when a colour was given.
            args.getString(KEY_SECOND_BUTTON)?.let { secondButtonText ->
                addView(Button(context).apply {
                    text = secondButtonText
                    if (args.containsKey(KEY_SECOND_BUTTON_COLOR)) setTextColor(args.getInt(KEY_SECOND_BUTTON_COLOR))
                    // The second button reports Cancelled, which is the same result the back key
                    // gives.
                    setOnClickListener { results.onNext(DialogResult.Cancelled(this@FullScreenDialogController)) }
                })
            }
        }
    }

    /** A cancelable dialog reports the back key as a cancel; none is closed by it. */
    override fun handleBack(): Boolean {
        if (args.getBoolean(KEY_CANCELABLE)) results.onNext(DialogResult.Cancelled(this))
        return true
    }

    companion object {
        private const val KEY_ERROR_TYPE = "errorType"
        private const val KEY_COLOR = "color"
        private const val KEY_ICON = "icon"
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_BUTTON = "button"
        private const val KEY_SECOND_BUTTON = "secondButton"
        private const val KEY_SECOND_BUTTON_COLOR = "secondButtonColor"
        private const val KEY_CANCELABLE = "cancelable"

        fun create(
            errorType: ErrorType,
            color: Int,
            icon: Int,
            title: String,
            message: String?,
            buttonText: String,
            secondButtonText: String? = null,
            secondButtonColor: Int? = null,
            cancelable: Boolean = true
        ) =
            FullScreenDialogController(Bundle().apply {
                // A null text still puts the key, mapped to null, so getString in onCreateView
                // returns null and no second button is added.
                putString(KEY_SECOND_BUTTON, secondButtonText)
                // The colour is stored only when one is given, which matches the containsKey check
                // in onCreateView.
                secondButtonColor?.let { putInt(KEY_SECOND_BUTTON_COLOR, it) }
                putBoolean(KEY_CANCELABLE, cancelable)
                // The cast throws here unless the ErrorType value is Serializable.
                putSerializable(KEY_ERROR_TYPE, errorType as Serializable)
                putInt(KEY_COLOR, color)
                putInt(KEY_ICON, icon)
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
                putString(KEY_BUTTON, buttonText)
            })
    }
}
