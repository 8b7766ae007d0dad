/*
 * A re-route notice with a title, an address and a drawable resource id for its icon.
 */
package taxi.tap30.driver.core.entity

import androidx.annotation.DrawableRes
import java.io.Serializable

data class NeedsReRoute(
    val title: String,
    val address: String,
    @DrawableRes val iconRes: Int
) : Serializable
