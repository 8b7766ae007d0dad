/*
 * Overwrites a title config's text with one fixed HtmlString when invoked.
 */
package app.injection2

import dialog.builder.TitleConfig
import taxi.tap30.driver.core.entity.HtmlString

internal object SetHtmlMessageAction: (TitleConfig) -> Unit {
    override fun invoke(titleConfig: TitleConfig) {
        titleConfig.text = HtmlString("لوکیشن غیر\u200cواقعی")
    }

}
