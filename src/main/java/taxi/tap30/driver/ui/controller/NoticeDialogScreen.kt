/*
 * Shows a notice dialog with a colored icon, a title, a description, a required neutral button and
 * an optional positive button, all read from the fragment arguments. The companion's create packs
 * the mode, icon, texts and buttons into a Bundle under fixed string keys. After the view is
 * created, populateViews reads those same keys back, so the key strings in both places must match.
 * The mode resolves to one color that tints the icon background, the title and whichever button is
 * drawn filled. Button listeners receive the screen, so they can call neutralButtonLoading or
 * dismissDialog on it.
 */
package taxi.tap30.driver.ui.controller

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.BindColor
import butterknife.BindView
import butterknife.OnClick
import driver.ui.BlankViewContractC
import de.hdodenhof.circleimageview.CircleImageView
import driver.app.main.res.R
import app.inner.InnerFragment
import taxi.tap30.driver.ui.controller.NoticeDialogScreen.Companion.NoticeDialogButton
import taxi.tap30.driver.ui.controller.NoticeDialogScreen.Companion.NoticeDialogMode
import app.util.setImageResourceCompat
import app.util.visible
import app.util.visibleBy
import java.io.Serializable

/**
 * The bundle passed here becomes the fragment arguments in init. Use create to fill it with the
 * keys that populateViews expects.
 */
class NoticeDialogScreen(bundle: Bundle = Bundle()) : InnerFragment(R.layout.controller_notice_dialog), BlankViewContractC {

    init {
        arguments = bundle
    }

    @BindView(R.id.textview_noticedialog_title)
    lateinit var titleTextView: TextView

    @BindView(R.id.textview_noticedialog_description)
    lateinit var descriptionTextView: TextView

    @BindView(R.id.imageview_noticedialog_icon)
    lateinit var iconImageView: android.widget.ImageView

    @BindView(R.id.imageview_noticedialog_iconbackground)
    lateinit var iconBackgroundImageView: CircleImageView

    @BindView(R.id.textview_noticedialog_neutraltext)
    lateinit var neutralButtonTextView: TextView

    @BindView(R.id.cardview_noticedialog_neutralbutton)
    lateinit var neutralButtonCardView: CardView

    @BindView(R.id.progressbar_noticedialog_neutralloading)
    lateinit var neutralButtonProgressBar: ProgressBar

    @BindView(R.id.cardview_noticedialog_positivebutton)
    lateinit var positiveButtonCardView: CardView

    @BindView(R.id.textview__noticedialog_positivetext)
    lateinit var positiveButtonTextView: TextView

    @BindView(R.id.progressbar_noticedialog_positiveloading)
    lateinit var positiveButtonProgressBar: ProgressBar

    @BindView(R.id.contraintlayout_noticedialog_background)
    lateinit var backgroundLayout: ConstraintLayout

    /**
     * These color resources serve DefaultMode and DangerMode. Other supplies its own resource.
     */
    @ColorRes
    val accentColorRes = taxi.tap30.api.R.color.colorAccent
    @ColorRes
    val rustyRedColorRes = taxi.tap30.api.R.color.rusty_red
    /**
     * ButterKnife fills this when the views are bound. Until then it stays 0.
     */
    @BindColor(taxi.tap30.api.R.color.white)
    @JvmField
    var whiteColor: Int = 0

    /**
     * Hands a positive tap to the button's listener, along with the screen. If the button has no
     * listener, the tap does nothing, unlike the neutral button.
     */
    class PositiveButtonClickListener(
            private val button: NoticeDialogButton,
            private val screen: NoticeDialogScreen,
            @ColorInt color: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            button.listener?.onClicked(screen)
        }
    }

    /**
     * The listener travels inside the Serializable NoticeDialogButton, so it is stored in the
     * arguments bundle along with the button.
     */
    interface ButtonListener {
        fun onClicked(screen: NoticeDialogScreen)
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        // The views are bound at this point, so populateViews can safely touch the lateinit
        // fields.
        populateViews()
    }

    fun populateViews() {
        // A missing mode, or a value of another type, falls back to DefaultMode.
        val mode = requireArguments().getSerializable("KEY_MODE") as? NoticeDialogMode ?: NoticeDialogMode.DefaultMode
        // For example, Other(colorRes) uses that resource directly, while DangerMode uses rusty
        // red.
        val colorRes = when (mode) {
            is NoticeDialogMode.DangerMode -> rustyRedColorRes
            is NoticeDialogMode.DefaultMode -> accentColorRes
            is NoticeDialogMode.Other -> mode.colorRes
        }
        iconBackgroundImageView.setImageResourceCompat(colorRes)
        // Resolve the resource to an ARGB int for setting text and card colors.
        val color = ContextCompat.getColor(requireContext(), colorRes)
        iconImageView.setImageResourceCompat(requireArguments().getInt("KEY_ICON"))
        titleTextView.setTextColor(color)
        // A missing title or description shows empty text.
        titleTextView.text = requireArguments().getString("KEY_TITLE", "")
        descriptionTextView.text = requireArguments().getString("KEY_DESC", "")

        // This is a hard cast, so the arguments must hold a neutral button. Create always stores
        // one.
        val neutralButton = requireArguments().getSerializable("KEY_NEUTRAL_BUTTON") as NoticeDialogButton
        neutralButtonCardView.visible()
        // With a listener, the listener decides what happens. Without one, the card is disabled
        // before dismissal so that later taps on it are not delivered.
        neutralButtonCardView.setOnClickListener {
            if (neutralButton.listener != null) {
                neutralButton.listener.onClicked(this)
            }
            else {
                neutralButtonCardView.isEnabled = false
                dismissDialog()
            }
        }
        neutralButtonTextView.text = neutralButton.title

        val positiveButton = requireArguments().getSerializable("KEY_POSITIVE_BUTTON") as? NoticeDialogButton
        // With two buttons, the positive one is filled with the mode color and has white text, and
        // the neutral one is inverted to white with colored text. With only the neutral button,
        // the neutral button takes the filled style.
        if (positiveButton != null) {
            positiveButtonCardView.visible()
            positiveButtonCardView.setCardBackgroundColor(color)
            positiveButtonCardView.setOnClickListener(PositiveButtonClickListener(positiveButton, this, color))
            positiveButtonTextView.setTextColor(whiteColor)
            positiveButtonTextView.text = positiveButton.title
            // Tint the spinner to the text color so it stays visible against the card.
            positiveButtonProgressBar.indeterminateDrawable
                    .setColorFilter(whiteColor, PorterDuff.Mode.SRC_IN)
            neutralButtonCardView.setCardBackgroundColor(whiteColor)
            neutralButtonTextView.setTextColor(color)
            neutralButtonProgressBar.indeterminateDrawable
                    .setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        else {
            neutralButtonCardView.setCardBackgroundColor(color)
            neutralButtonTextView.setTextColor(whiteColor)
            neutralButtonProgressBar.indeterminateDrawable
                    .setColorFilter(whiteColor, PorterDuff.Mode.SRC_IN)
        }
    }

    fun dismissDialog() {
        // Disabling the background stops its click handler from firing again while the back press
        // is handled.
        backgroundLayout.isEnabled = false
        pressBackOnActivity()
    }

    /**
     * While loading, this swaps the neutral label for its spinner and disables the card. Pass
     * false to restore the label and re-enable the card.
     */
    fun neutralButtonLoading(loading: Boolean) {
        neutralButtonCardView.isEnabled = !loading
        neutralButtonTextView.visibleBy(!loading)
        neutralButtonProgressBar.visibleBy(loading)
    }

    /**
     * Tapping the background layout dismisses the dialog.
     */
    @OnClick(R.id.contraintlayout_noticedialog_background)
    fun onBackgroundClicked() {
        dismissDialog()
    }

    companion object {

        /**
         * Serializable so that it can sit in the arguments bundle. The when in populateViews
         * handles all three cases.
         */
        sealed class NoticeDialogMode : Serializable {
            data class Other(@ColorRes val colorRes: Int) : NoticeDialogMode()
            object DefaultMode : NoticeDialogMode()
            object DangerMode : NoticeDialogMode()
        }

        /**
         * A null listener makes the neutral button dismiss on tap and the positive button do
         * nothing.
         */
        data class NoticeDialogButton(
                val title: String,
                val listener: ButtonListener? = null
        ) : Serializable

        /**
         * A null positiveButton is stored as null, and populateViews then builds a single-button
         * dialog.
         */
        fun create(
                noticeDialogMode: NoticeDialogMode,
                @DrawableRes iconDrawable: Int,
                title: String,
                description: String,
                neutralButton: NoticeDialogButton,
                positiveButton: NoticeDialogButton? = null
        ): NoticeDialogScreen {
            return NoticeDialogScreen(Bundle().apply {
                putSerializable("KEY_MODE", noticeDialogMode)
                putInt("KEY_ICON", iconDrawable)
                putString("KEY_TITLE", title)
                putString("KEY_DESC", description)
                putSerializable("KEY_NEUTRAL_BUTTON", neutralButton)
                putSerializable("KEY_POSITIVE_BUTTON", positiveButton)
            })
        }
    }
}
