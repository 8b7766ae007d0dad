package app.util

import android.content.Intent
import android.net.Uri

/**
 * Returns an Intent from this [Uri].
 */
inline fun Uri.getIntent(flags: Int? = null): Intent {
    return Intent(Intent.ACTION_VIEW, this).apply {
        // A null flags value adds no flags.
        if (flags != null) addFlags(flags)
    }
}
