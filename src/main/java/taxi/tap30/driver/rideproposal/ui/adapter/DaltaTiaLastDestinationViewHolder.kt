/*
 * Writes the address passed to bindView into the TextView bound from the last-destination address
 * id, overriding the DaltaTiaViewHolder hook.
 */
package taxi.tap30.driver.rideproposal.ui.adapter

import android.view.View
import android.widget.TextView
import butterknife.BindView
import taxi.tap30.driver.rideproposal.R2
import app.daltatia.ui.DaltaTiaViewHolder

data class DaltaTiaLastDestinationViewHolder(val itemView: View) :
    DaltaTiaViewHolder(itemView) {

    /**
     * Lateinit, so bindView throws if this field was not bound first.
     */
    @BindView(R2.id.daltaTiaLastDestinationAddressTextView)
    lateinit var addressTextView: TextView

    override fun bindView(address: String) {
        addressTextView.text = address
    }
}
