/*
 * Pairs an Activity with a shouldClose flag that defaults to false; the class is open, so it can
 * be subclassed.
 */
package app.activity

import android.app.Activity

open class ActivityHolder(val activity: Activity,
					 val shouldClose: Boolean = false)
