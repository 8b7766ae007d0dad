/*
 * An Rx error consumer that writes any Throwable to the debug log under the "Dialog" tag.
 */
package app.messages

import android.util.Log
import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
	override fun accept(e: Throwable) {
		Log.d("Dialog", "Dialog returned error: $e")
	}
}
