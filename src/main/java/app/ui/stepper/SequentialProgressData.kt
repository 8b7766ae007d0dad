/*
 * Immutable stepper state: the step items, a progress value, and the color and drawable resource
 * ids used for the progress bar.
 */
package app.ui.stepper

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class SequentialProgressData(val stepItems: List<StepItem>,
                                  val progress: Float,
                                  @ColorRes val progressbarColor: Int,
                                  @DrawableRes val progressDrawable: Int)
