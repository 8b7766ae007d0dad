/*
 * A settings row pairs a title, a description and a switch that can be swapped for a progress bar.
 * The description follows the switch: when checked it shows the enabled text in the accent colour,
 * and when unchecked it shows the disabled text (or the enabled text if there is none) in grey.
 * The constructor reads the texts from XML and each setter stores its text and then redraws
 * through updateTexts. The canCallListener flag lets setToggle change the switch without running
 * the change listener. Saved state wraps the parent's state in a Bundle together with the loading
 * flag and the switch flag.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import app.driver.view.resources.R as ViewR
import taxi.tap30.api.R
import taxi.tap30.driver.R.styleable

class UserAccountSettingItem : RelativeLayout {

    private var title: String? = null
    private var enableDescriptionText: String? = null
    private var disableDescriptionText: String? = null

    private val blackColor = ContextCompat.getColor(context, R.color.black)
    private val blueColor = ContextCompat.getColor(context, R.color.colorAccent)
    private val grayColor =
        ContextCompat.getColor(context, R.color.description_useraccountsetting)

    private val titleTextView: TextView
    private val descriptionTextView: TextView
    val switch: SwitchCompat
    val progressBar: ProgressBar

    /**
     * This is false only while a silent setToggle runs, so whichever checked-change listener is
     * installed does nothing during that change.
     */
    private var canCallListener = true

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        View.inflate(context, ViewR.layout.view_useraccountsettingitem, this)

        titleTextView = findViewById(ViewR.id.textview_useraccountsetting_title)
        descriptionTextView = findViewById(ViewR.id.textview_useraccountsetting_description)
        switch = findViewById(ViewR.id.switch_useraccountsetting)
        // The switch's checked state is restored only from this view's own Bundle under
        // SWITCH_IS_ON, not from the switch's own saved state.
        switch.isSaveEnabled = false
        progressBar = findViewById(ViewR.id.progressbar_useraccountsetting)

        val typedArray =
            context.obtainStyledAttributes(attrs, styleable.UserAccountSettingItem, defStyleAttr, 0)

        // These are read by position, so indexes 0, 1 and 2 must match the order of the attributes
        // in the UserAccountSettingItem styleable. A missing attribute gives null.
        enableDescriptionText = typedArray.getString(0)
        disableDescriptionText = typedArray.getString(1)
        title = typedArray.getString(2)

        // This default listener only refreshes the texts. setOnToggleClickListener replaces it,
        // because the switch keeps a single checked-change listener.
        switch.setOnCheckedChangeListener { _, isChecked ->
            if (canCallListener) onToggleChanged(isChecked)
        }

        updateTexts()
        typedArray.recycle()
    }

    private fun onToggleChanged(isChecked: Boolean) {
        updateTexts()
    }

    private fun updateTexts() {
        if (switch.isChecked) {
            // When the switch is checked and the enabled text is null, the previous description
            // text stays; only the colour changes.
            enableDescriptionText?.let { descriptionTextView.text = it }
            descriptionTextView.setTextColor(blueColor)
        } else {
            descriptionTextView.text = disableDescriptionText ?: enableDescriptionText
            descriptionTextView.setTextColor(grayColor)
        }
        titleTextView.text = title
    }

    /**
     * Only the switch is disabled, not the row. The description turns blue only when the row is
     * enabled and checked. A later updateTexts sets the colour from the checked state alone.
     */
    fun enable(isEnable: Boolean) {
        switch.isEnabled = isEnable
        titleTextView.setTextColor(if (isEnable) blackColor else grayColor)
        descriptionTextView.setTextColor(if (isEnable && switch.isChecked) blueColor else grayColor)
    }

    val isLoading: Boolean
        get() = progressBar.visibility == View.VISIBLE

    /**
     * Only a Bundle is handled. Any other state object is not passed to the parent. Setting
     * isChecked here runs the installed listener, because canCallListener is true.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as? Bundle)?.let { bundle: Bundle ->

            switch.isChecked = bundle.getBoolean(SWITCH_IS_ON)
            if (bundle.getBoolean(IS_LOADING)) showLoading()
            else hideLoading()

            super.onRestoreInstanceState(bundle.getParcelable(PARCELABLE_DATA))
        }
    }

    /**
     * The parent's state is stored under PARCELABLE_DATA so that onRestoreInstanceState can unwrap
     * it and hand it back to the parent.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(PARCELABLE_DATA, super.onSaveInstanceState())
        bundle.putBoolean(IS_LOADING, progressBar.visibility == View.VISIBLE)
        bundle.putBoolean(SWITCH_IS_ON, switch.isChecked)
        return bundle
    }

    fun setDescription(description: String?) {
        enableDescriptionText = description
        updateTexts()
    }

    fun setDisabledDescription(description: String?) {
        disableDescriptionText = description
        updateTexts()
    }

    fun setOnToggleClickListener(onClick: ((isOn: Boolean) -> Unit)?) {
        // The caller's callback runs before the texts refresh. Passing null still leaves text
        // refreshing in place.
        switch.setOnCheckedChangeListener { _, isChecked ->
            if (canCallListener) {
                onClick?.invoke(isChecked)
                onToggleChanged(isChecked)
            }
        }
    }

    fun setTitle(title: String?) {
        this.title = title
        updateTexts()
    }

    // A silent toggle neither reaches the listener nor refreshes the texts
    fun setToggle(isChecked: Boolean, isSilent: Boolean = false) {
        // With setToggle(true, true) the listener fires but sees the flag as false. The flag is
        // then reset, so only this one change is skipped.
        if (isSilent) canCallListener = false
        switch.isChecked = isChecked
        if (!isSilent) onToggleChanged(isChecked)
        if (isSilent) canCallListener = true
    }

    /**
     * The switch and the progress bar swap visibility. isLoading and the saved Bundle read the
     * progress bar's visibility.
     */
    fun showLoading() {
        switch.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        switch.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    companion object {

        /**
         * These are the keys of the Bundle built in onSaveInstanceState and read in
         * onRestoreInstanceState.
         */
        const val PARCELABLE_DATA = "parcelable_data"
        const val IS_LOADING = "is_loading"
        const val SWITCH_IS_ON = "switch_is_on"
    }
}
