/*
 * One level of an Adventure, holding only its list of quests.
 */
package app.dto

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AdventureLevel(
    @SerializedName("quests") val quests: List<Quest>
) : Serializable
