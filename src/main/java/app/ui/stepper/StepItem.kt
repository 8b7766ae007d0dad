/*
 * One step in the stepper: its title and title color, horizontal bias and optional icon.
 */
package app.ui.stepper

import androidx.annotation.ColorRes

data class StepItem(val title: String,
                    @ColorRes val titleColor: Int,

                    val horizontalBias: Float,

                    val icon: StepIcon?)
