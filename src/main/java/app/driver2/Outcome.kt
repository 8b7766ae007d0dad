/*
 * Data-free two-state marker: Pending or Resolved, each a singleton object.
 */
package app.driver2

import java.io.Serializable

sealed class Outcome : Serializable {
    object Pending : Outcome()
    object Resolved : Outcome()
}
