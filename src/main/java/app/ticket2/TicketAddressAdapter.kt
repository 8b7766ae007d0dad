/*
 * Registers two row layouts with the multi-type adapter, one for each AddressListItem subtype, so
 * a ticket card can show ride addresses with separator rows between them. Each layout is matched
 * to its item class. Address rows bind the address text and pick an origin or destination icon
 * from the item's type. Separator rows bind no data.
 */
package app.ticket2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import EQS.AdapterItemLayout
import EQS.MultiTypeAdapter
import taxi.tap30.driver.faq.R

class TicketAddressAdapter : MultiTypeAdapter<TicketAddressAdapter.AddressListItem>() {

    init {
        addLayout(
            AdapterItemLayout(
                AddressListItem.AddressItem::class,
                R.layout.item_ticket_card_destination,
                handler = { view: View, item: AddressListItem.AddressItem, pos: Int ->
                    view.findViewById<TextView>(R.id.ticketRideCardAddressTitle).text = item.address

                    view.findViewById<ImageView>(R.id.ticketRideCardAddressIcon).apply {
                        // The when covers every AddressType without an else branch, so a new enum
                        // constant will not compile until it is given an icon here.
                        setImageResource(
                            when (item.type) {
                                AddressListItem.AddressItem.AddressType.Origin -> R.drawable.ic_ticket_ride_origin
                                AddressListItem.AddressItem.AddressType.Destination -> R.drawable.ic_ticket_ride_destination
                            }
                        )
                    }
                })
        )

        // The handler is empty because the separator layout is static and has nothing to bind.
        addLayout(
            AdapterItemLayout(AddressListItem.SeparatorItem::class,
                R.layout.item_ticket_ride_card_address_separator,
                handler = { _: View, _: AddressListItem.SeparatorItem, _: Int -> })
        )
    }

    /**
     * Sealed, so the set of item kinds is closed. Each subclass has a matching layout registered
     * in init.
     */
    sealed class AddressListItem {
        data class AddressItem(
            val address: String,
            val type: AddressType
        ) : AddressListItem() {
            enum class AddressType {
                Origin,
                Destination
            }
        }

        /**
         * A single object with no data, so one shared instance serves every separator row.
         */
        object SeparatorItem : AddressListItem()
    }
}
