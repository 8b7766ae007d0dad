package app.util

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.AudioManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Colours, drawables and device facts read through a context.
 */
object ResourceUtils {

    @JvmStatic
    fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getDrawableCompat(context: Context, @DrawableRes drawableRes: Int): Drawable? =
        ContextCompat.getDrawable(context, drawableRes)

    /** [intent] when some installed app can handle it, else null. */
    @JvmStatic
    fun hasActivity(intent: Intent, context: Context): Intent? =
        if (intent.resolveActivity(context.packageManager) != null) intent else null

    /** Whether the ringer mode lets the device vibrate. */
    @JvmStatic
    fun isVibrateEnabled(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT
    }
}
