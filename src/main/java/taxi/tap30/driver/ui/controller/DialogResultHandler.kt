/*
 * Handles the result events of the optional-update dialog that SplashScreen shows. An Update
 * result opens the state's download URL when one is set. A Later result pops the dialog from the
 * splash container and tells the screen the update was skipped. A Faq result opens the FAQ URL.
 */
package taxi.tap30.driver.ui.controller

import driver.app.main.res.R
import io.reactivex.functions.Consumer
import taxi.tap30.driver.core.entity.SplashState
import taxi.tap30.driver.core.ui.dialog.FullscreenDialogFragment

class DialogResultHandler(
    private val fragment: FullscreenDialogFragment,
    private val screen: SplashScreen,
    private val state: SplashState
) : Consumer<FullscreenDialogFragment.Result> {
    override fun accept(result: FullscreenDialogFragment.Result) {
        when (result) {
            // Each branch matches by equality against a new result built around the same dialog.
            FullscreenDialogFragment.Result.Update(result.dialog) -> {
                state.downloadUrl?.run { screen.openUrlIntent(this) }
            }
            FullscreenDialogFragment.Result.Later(result.dialog)  -> {
                screen.popFragment(fragment, R.id.splash_fragment_container)
                screen.skipOptionalUpdate()
            }
            FullscreenDialogFragment.Result.Faq(result.dialog)    -> screen.openUrlIntent(state.faqUrl!!)
        }
    }
}
