/*
 * Writes the address passed to bindView into the TextView bound from the origin address id,
 * overriding the DaltaTiaViewHolder hook.
 */
package taxi.tap30.driver.rideproposal.ui.adapter

import android.view.View
import android.widget.TextView
import butterknife.BindView
import taxi.tap30.driver.rideproposal.R2
import app.daltatia.ui.DaltaTiaViewHolder

data class DaltaTiaOriginViewHolder(val itemView: View) :
    DaltaTiaViewHolder(itemView) {

    /**
     * Lateinit, so bindView throws if this field was not bound first.
     */
    @BindView(R2.id.daltaTiaOriginAddressTextView)
    lateinit var addressTextView: TextView


    override fun bindView(address: String) {
        addressTextView.text = address
    }
}
