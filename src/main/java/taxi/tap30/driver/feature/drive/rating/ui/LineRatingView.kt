package taxi.tap30.driver.feature.drive.rating.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The rate buttons of one passenger of a shared (line) drive, under the passenger's number. */
class LineRatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : NormalRatingView(context, attrs) {

    val passengerSequenceTextView = TextView(context)

    init {
        addView(passengerSequenceTextView, 0, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
