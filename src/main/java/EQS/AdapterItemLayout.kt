/*
 * Ties an item class and layout id to a bind handler and an optional recycle hook.
 */
package EQS

import android.view.View
import kotlin.reflect.KClass

data class AdapterItemLayout<T : Any> @JvmOverloads constructor(
    val clazz: KClass<T>,
    val layout: Int,
    val onRecycled: View.(T) -> Unit = {},
    val handler: (View, T, Int) -> Unit
)
