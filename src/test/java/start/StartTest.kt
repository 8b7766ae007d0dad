package start

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import taxi.tap30.driver.DriverApplication
import taxi.tap30.driver.ui.controller.LoginScreen

/** The app starts from its Application and launcher activity and shows the login screen to a new driver. */
class StartTest : AppFromStart() {

    @Test
    fun newDriverSeesTheLoginScreen() {
        assertEquals(DriverApplication::class.java, RuntimeEnvironment.getApplication().javaClass)
        launch()
        waitFor { screen() != null }
        assertEquals(LoginScreen::class.java, screen()!!.javaClass)
    }
}
