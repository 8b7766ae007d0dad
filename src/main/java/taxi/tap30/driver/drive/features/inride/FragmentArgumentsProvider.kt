/*
 * Returns the fragment's arguments on each call; null arguments throw IllegalStateException whose
 * message names the fragment.
 */
package taxi.tap30.driver.drive.features.inride

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = checkNotNull(fragment.arguments) {
        "Fragment ${fragment} has null arguments"
    }
}
