/*
 * Describes how a step icon is drawn: stroke and background colors, the drawable, an optional tint
 * and a size that defaults to DimenUtils.getDp(24).
 */
package app.ui.stepper

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import app.util.DimenUtils

data class StepIcon(@ColorRes val strokeColor: Int,
                    @ColorRes val backgroundColor: Int,

                    val icon: Drawable,
                    @ColorRes val iconTint: Int? = null,

                    val iconSize: Int = DimenUtils.getDp(24))
