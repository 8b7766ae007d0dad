@file:JvmName("ExtensionKt")

package taxi.tap30.ui

import app.util.DimensionUtils

/** The pixel size of this many dp. */
val Int.dp: Float
    get() = DimensionUtils.getDp(this)
