package taxi.tap30.driver.navigation

import android.content.Context
import app.util.toPersianOrdinal
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriveReceipt
import taxi.tap30.driver.core.entity.PaymentMethod

/** What the end-of-trip screen shows for a finished drive: one rate row a ride, the receipt and the last ride's payment. */
class EndOfTripData(context: Context, drive: Drive) {

    val rateViewData: List<RateViewData> = drive.rides.mapIndexed { index, ride ->
        RateViewData(rideId = ride.id.id, rate = null, isRated = ride.isPassengerRated, passengerSequence = (index + 1).toPersianOrdinal())
    }

    val driveReceipts: List<DriveReceipt> = listOfNotNull(drive.driveReceipt)

    val paymentMethod: PaymentMethod? = drive.rides.lastOrNull()?.paymentMethod

    val passengerShare: Long? = drive.rides.lastOrNull()?.passengerShare
}
