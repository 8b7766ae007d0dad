/*
 * Checks that LocaleContextWrapper.wrap returns a context whose resources list the requested
 * language first, and that it also changes the JVM default locale, which code running later in the
 * same process will see.
 */
package app.locale

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import android.app.Application
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleContextWrapperTest {

    @Test
    fun wrapSwitchesResourcesAndDefaultLocaleToTheLanguage() {
        val context = RuntimeEnvironment.getApplication()
        val wrapped = LocaleContextWrapper.wrap(context, "fa")
        assertEquals("fa", wrapped.resources.configuration.locales[0].language)
        assertEquals("fa", Locale.getDefault().language)
    }
}
