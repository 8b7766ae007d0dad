/*
 * Builds the dialog's layout in code from the arguments bundle that create fills, and reports
 * clicks through a PublishSubject. A button is added only for a label that is present, and the
 * button helper maps each one to its Result. onResume swaps the activity's status bar colour for
 * the given one and remembers the old colour; onPause puts the old colour back, so the two steps
 * undo each other on every pause.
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
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.error2.ModuleErrorWrapper
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A page that covers its container: an image, a title, a description and the update (positive),
 * later (negative) and FAQ buttons that are given. While it shows, the status bar takes its
 * colour. Each button's click comes out of [observeResult]; a touch outside the buttons counts as
 * later when canceledOnTouchOutSide is set.
 */
class FullscreenDialogFragment : Fragment() {

    sealed class Result {
        abstract val dialog: FullscreenDialogFragment

        data class Update(override val dialog: FullscreenDialogFragment) : Result()
        data class Later(override val dialog: FullscreenDialogFragment) : Result()
        data class Faq(override val dialog: FullscreenDialogFragment) : Result()
    }

    /**
     * Only subscribers present at the moment of a click receive it; nothing is replayed to later
     * subscribers.
     */
    private val results = PublishSubject.create<Result>()
    /**
     * This stays null until the first onResume, so a pause before then restores nothing.
     */
    private var previousStatusBarColor: Int? = null

    fun observeResult(): Observable<Result> = results

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the fragment was not made by create.
        val args = requireArguments()
        val context = inflater.context
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.WHITE)
            isClickable = true
            // The root is clickable in every case, so touches never pass through it; only with the
            // flag set do they emit Later.
            if (args.getBoolean(CANCELED_ON_TOUCH_OUTSIDE)) setOnClickListener { results.onNext(Result.Later(this@FullscreenDialogFragment)) }
            addView(ImageView(context).apply { setImageResource(args.getInt(IMAGE)) })
            addView(TextView(context).apply { text = args.getString(TITLE); textSize = 18f; gravity = Gravity.CENTER })
            addView(TextView(context).apply { text = args.getString(DESCRIPTION); gravity = Gravity.CENTER })
            // create takes positiveText as non-null, so the Update button always appears; Later
            // and Faq appear only when their text was given.
            button(args.getString(POSITIVE)) { Result.Update(it) }
            button(args.getString(NEGATIVE)) { Result.Later(it) }
            button(args.getString(FAQ)) { Result.Faq(it) }
        }
    }

    /**
     * Adds nothing for a null label; otherwise the lambda turns this fragment into the Result that
     * the click emits.
     */
    private fun LinearLayout.button(text: String?, result: (FullscreenDialogFragment) -> Result) {
        if (text == null) return
        addView(Button(context).apply {
            this.text = text
            setOnClickListener { results.onNext(result(this@FullscreenDialogFragment)) }
        })
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.let {
            // The current colour is captured before it is overwritten, so onPause can restore what
            // was shown before this fragment.
            previousStatusBarColor = it.statusBarColor
            it.statusBarColor = requireArguments().getInt(STATUS_BAR_COLOR)
        }
    }

    override fun onPause() {
        // Runs on every pause, so the screen that resumes next sees its earlier colour again.
        previousStatusBarColor?.let { color -> activity?.window?.statusBarColor = color }
        super.onPause()
    }

    companion object {
        private const val ERROR = "errorWrapper"
        private const val STATUS_BAR_COLOR = "statusBarColor"
        private const val IMAGE = "image"
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"
        private const val POSITIVE = "positiveText"
        private const val NEGATIVE = "negativeText"
        private const val FAQ = "faqText"
        private const val CANCELED_ON_TOUCH_OUTSIDE = "canceledOnTouchOutSide"

        fun create(
            errorWrapper: ModuleErrorWrapper,
            statusBarColor: Int,
            image: Int,
            title: String,
            description: String?,
            positiveText: String,
            negativeText: String? = null,
            faqText: String? = null,
            canceledOnTouchOutSide: Boolean = true
        ) = FullscreenDialogFragment().apply {
            // bundleOf throws IllegalArgumentException unless the wrapper is a type a Bundle can
            // hold, such as Serializable or Parcelable; null texts are stored as null.
            arguments = bundleOf(
                ERROR to errorWrapper, STATUS_BAR_COLOR to statusBarColor, IMAGE to image, TITLE to title,
                DESCRIPTION to description, POSITIVE to positiveText, NEGATIVE to negativeText, FAQ to faqText,
                CANCELED_ON_TOUCH_OUTSIDE to canceledOnTouchOutSide
            )
        }
    }
}
