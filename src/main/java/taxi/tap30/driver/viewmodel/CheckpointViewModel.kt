/*
 * A checkpoint's address, score colour and type, Serializable so it can be passed along.
 */
package taxi.tap30.driver.viewmodel

import app.ui2.ScoreColor
import taxi.tap30.driver.core.entity.CheckpointType
import java.io.Serializable

data class CheckpointViewModel(val address: String, val color: ScoreColor, val type: CheckpointType) : Serializable
