package taxi.tap30.driver.viewmodel

import android.graphics.drawable.Drawable
import app.ui2.PromptType
import taxi.tap30.driver.core.entity.DriverBackgroundInfo

/**
 * One prompt in the home screen's list. NotifackAdapter shows [Simple] in a NotifackView, [WithAction]
 * in a NotifackWithActionView and [BackgroundCheckNotifackViewModel] in a BackgroundCheckNotifackView;
 * [dismissed] runs when the prompt is swiped away.
 */
sealed class NotifackViewModel {

    abstract val type: PromptType

    open class Simple(
        override val type: PromptType = PromptType.DEFAULT,
        val title: String?,
        val iconId: Int? = null,
        val actionTitle: String? = null,
        val action: () -> Unit = {},
        val dismissed: (() -> Unit)? = null
    ) : NotifackViewModel()

    open class WithAction(
        override val type: PromptType = PromptType.DEFAULT,
        val icon: Drawable? = null,
        val titleSize: Int? = null,
        val title: String? = null,
        val description: String? = null,
        val actionButtonText: String = "",
        val action: () -> Unit = {},
        val actionButtonColor: Int? = null,
        val dismissed: (() -> Unit)? = null
    ) : NotifackViewModel()

    /** A prompt with an icon, a title or a message, and one button. */
    class GeneralNotifackViewModel(
        icon: Drawable? = null,
        val iconTint: Float? = null,
        type: PromptType,
        title: String? = null,
        message: String? = null,
        buttonText: String,
        onPaymentClick: () -> Unit,
        onDismissClick: (() -> Unit)? = null
    ) : WithAction(
        type = type,
        icon = icon,
        title = title,
        description = message,
        actionButtonText = buttonText,
        action = onPaymentClick,
        dismissed = onDismissClick
    )

    /** A prompt with an image, a message and an action title. */
    class ImageNotifackViewModel(
        type: PromptType,
        message: String,
        buttonText: String,
        drawableImage: Int,
        onPaymentClick: () -> Unit,
        onDismissClick: (() -> Unit)? = null
    ) : Simple(
        type = type,
        title = message,
        iconId = drawableImage,
        actionTitle = buttonText,
        action = onPaymentClick,
        dismissed = onDismissClick
    )

    /** The background check's state, its toll and the buttons to pay it or read its details. */
    class BackgroundCheckNotifackViewModel(
        driverBackgroundInfo: DriverBackgroundInfo,
        val onPaymentClick: () -> Unit,
        onDetailsClick: () -> Unit,
        onDismissClicked: () -> Unit
    ) : NotifackViewModel() {
        override val type: PromptType = PromptType.BACKGROUND_CHECK
        val driverBackgroundCheck: DriverBackgroundInfo = driverBackgroundInfo
        val onMoreDetailsClick: () -> Unit = onDetailsClick
        val dismissed: (() -> Unit)? = onDismissClicked
    }
}
