/*
 * Draws a StepIcon into an ImageView with setStepItemDrawable, which takes background color before
 * stroke color and a fixed getDp(24) size.
 */
package app.ui.stepper

import android.widget.ImageView
import app.util.DimenUtils

fun StepIcon.addToImageView(imageView: ImageView) {
    imageView.setStepItemDrawable(
                        backgroundColor,
                        strokeColor,
                        DimenUtils.getDp(24),
                        icon,
                        iconTint)
}
