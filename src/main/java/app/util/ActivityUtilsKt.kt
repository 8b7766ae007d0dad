/*
 * Helpers for Android activities and contexts: window flags for showing over the lock screen,
 * call-state checks, dial, SMS and map intents, custom-coloured toasts, status-bar colour and
 * vibration patterns. The error and success toasts both pass a colour to showCustomToast, which
 * builds the toast but leaves showing it to the caller. Helpers that depend on the OS version
 * check Build.VERSION first.
 */
@file:JvmName("ActivityUtilsKt")

package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.card.MaterialCardView

import taxi.tap30.driver.core.R
import taxi.tap30.driver.core.entity.Location

/**
 * Lets the window show above the keyguard, wakes the screen and keeps it on while the window is
 * visible.
 */
@Suppress("DEPRECATION")
fun Activity.addLockScreenWindowFlags() {
    window.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
    window.addFlags(
        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
    )
}

/**
 * Any exception while getting or casting the audio service gives false.
 */
fun Context.isInCall() = try {
    (getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode == AudioManager.MODE_IN_CALL
} catch (e: Exception) {
    false
}

/**
 * Sets the same window type and flags as addLockScreenWindowFlags.
 */
@Suppress("DEPRECATION")
fun Activity.keepScreenOn() {
    window.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
    window.addFlags(
        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
    )
}

fun makeErrorToast(
    context: Context,
    text: String,
    duration: Int = Toast.LENGTH_SHORT
): Toast = showCustomToast(
    context = context,
    text = text,
    backgroundColor = context.getColorCompat(R.color.darkGray),
    duration = duration
)

/**
 * ACTION_DIAL opens the dialer with the number filled in, without placing the call.
 */
fun Context.makePhoneCall(number: String) {
    startActivity(Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$number")
    })
}

fun makeSuccessToast(
    context: Context,
    text: String,
    duration: Int = Toast.LENGTH_SHORT
): Toast = showCustomToast(
    context = context,
    text = text,
    backgroundColor = context.getColorFromTheme(R.attr.colorSuccess),
    duration = duration
)

/**
 * Starts the activity only if some app can handle the geo URI. If none can, nothing happens and
 * the caller is not told.
 */
fun Context.route(location: Location) {
    val gmmIntentUri = Uri.parse(
        "geo:${location.latitude},${location.longitude}"
    )
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
    if (mapIntent.resolveActivity(this.packageManager) != null) {
        startActivity(mapIntent)
    }
}

fun Context.sendTextMessage(number: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("sms:$number")))
}

fun Activity.setStatusBarColor(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.statusBarColor = color
    }
}

/**
 * Inflates the custom layout with no parent, puts in the text and background colour, and places
 * the toast 80 dp above the bottom. The caller must call show().
 */
fun showCustomToast(
    context: Context,
    text: String,
    backgroundColor: Int,
    duration: Int = Toast.LENGTH_SHORT
): Toast {
    val toast = Toast.makeText(context, text, duration)
    val toastView = LayoutInflater.from(context).inflate(R.layout.layout_toast, null, false)
    val toastText = toastView.findViewById<TextView>(R.id.toastTitle)
    toastText.text = text
    toastView.findViewById<MaterialCardView>(R.id.toastBackground).setCardBackgroundColor(backgroundColor)
    toast.view = toastView
    toast.setGravity(Gravity.BOTTOM, 0, 80.dp)
    return toast
}

@Suppress("DEPRECATION")
fun Context.vibrateByPattern(pattern: LongArray, repeat: Int = -1) {
    val vib = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    if (vib.hasVibrator()) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vib.vibrate(VibrationEffect.createWaveform(pattern, repeat))
        } else {
            vib.vibrate(pattern, repeat)
        }
    }
}

fun Activity.unlockScreen() {
    // No-op.
}
