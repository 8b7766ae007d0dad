/*
 * Pairs a Conductor Router with an optional tag; open for subclassing.
 */
package app.router

import com.bluelinelabs.conductor.Router

open class RouterEntry(val router: Router, val tag: String? = null)
