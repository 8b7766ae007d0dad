/*
 * Models each kind of row in ride guidance as a closed set of variants, so code that renders or
 * handles them can match every case with an exhaustive when. Most variants are plain data holders;
 * the passenger cards share a sealed base that groups the regular and line-ride forms.
 */
package taxi.tap30.driver.core.entity

sealed class RideGuidanceItem {

    /**
     * showLine is the only data a separator carries, so two separators with the same flag compare
     * equal.
     */
    data class Separator(val showLine: Boolean) : RideGuidanceItem()

    /**
     * Both description and location may be null, so readers of this item must handle an entry that
     * has only a title.
     */
    data class LocationItem(
        val title: String,
        val description: String?,
        val location: Location?
    ) : RideGuidanceItem()

    data class OnGoingItem(val title: String) : RideGuidanceItem()

    /**
     * isCancelled lets a finished step be told apart from a cancelled one while sharing the same
     * title field.
     */
    data class DoneItem(val title: String, val isCancelled: Boolean) : RideGuidanceItem()

    data class DescriptionCard(val title: String, val text: String) : RideGuidanceItem()

    /**
     * These constructor values are plain parameters and not properties, so code holding only a
     * PassengerCard cannot read them; it has to match Normal or Line, which each keep their own
     * copies.
     */
    sealed class PassengerCard(
        passengerName: String,
        phoneNumber: String,
        paymentMethod: PaymentMethod,
        paymentNotes: List<String>,
        paymentAmount: Long?
    ) : RideGuidanceItem() {

        /**
         * Differs from Line only by waitingTime, where Line has passengerCount.
         */
        data class Normal(
            val passengerName: String,
            val waitingTime: Int,
            val phoneNumber: String,
            val paymentMethod: PaymentMethod,
            val paymentNotes: List<String>,
            val paymentAmount: Long?
        ) : PassengerCard(
            passengerName = passengerName,
            phoneNumber = phoneNumber,
            paymentMethod = paymentMethod,
            paymentNotes = paymentNotes,
            paymentAmount = paymentAmount
        )

        data class Line(
            val passengerName: String,
            val passengerCount: Int,
            val phoneNumber: String,
            val paymentMethod: PaymentMethod,
            val paymentNotes: List<String>,
            val paymentAmount: Long?
        ) : PassengerCard(
            passengerName = passengerName,
            phoneNumber = phoneNumber,
            paymentMethod = paymentMethod,
            paymentNotes = paymentNotes,
            paymentAmount = paymentAmount
        )
    }
}
