package app.starter

import android.content.Context
import android.content.Intent
import app.drive.ApplicationStarter
import app.usecase2.PhoneWaker
import taxi.tap30.driver.core.entity.DaltaTia
import taxi.tap30.driver.feature.main.MainActivity

/** Wakes the phone and brings the app to the front, where the proposal screen opens. */
class ApplicationStarterImpl(
    private val context: Context,
    private val phoneWaker: PhoneWaker
) : ApplicationStarter {

    override fun startApplicationForProposal(daltaTia: DaltaTia) {
        phoneWaker.wakeUp()
        context.startActivity(
            MainActivity.getIntentForBackgroundWork(context)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        )
    }
}
