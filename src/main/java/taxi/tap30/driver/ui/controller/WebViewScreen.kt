/*
 * Shows one web page under a title bar with a back button. create stores the URL and title in the
 * fragment arguments. Both are read lazily in onViewCreated, which sets the title, wires the back
 * button to pressBackOnActivity and loads the page with JavaScript enabled.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.inner.InnerFragment
import butterknife.BindView
import taxi.tap30.driver.R

class WebViewScreen : InnerFragment(R.layout.controller_web_view) {

    companion object {

        const val ARG_WEB_VIEW_URL = "arg_web_view_url"
        const val ARG_WEB_VIEW_PAGE_TITLE = "arg_web_view_page_title"

        fun create(url: String, pageTitle: String): WebViewScreen {
            return WebViewScreen().apply {
                arguments = Bundle().apply {
                    putString(ARG_WEB_VIEW_URL, url)
                    putString(ARG_WEB_VIEW_PAGE_TITLE, pageTitle)
                }
            }
        }
    }

    /**
     * Read on first access in onViewCreated; if the fragment was made without create's bundle,
     * arguments!! throws.
     */
    private val url: String by lazy { arguments!!.getString(ARG_WEB_VIEW_URL) }
    private val pageTitle: String by lazy { arguments!!.getString(ARG_WEB_VIEW_PAGE_TITLE) }

    @BindView(R.id.webView)
    lateinit var webView: WebView

    @BindView(R.id.webViewBackImageView)
    lateinit var webViewBackImageView: View

    @BindView(R.id.webViewPageTitleTextView)
    lateinit var webViewPageTitleTextView: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webViewPageTitleTextView.text = pageTitle
        webViewBackImageView.setOnClickListener { pressBackOnActivity() }

        loadWebPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadWebPage() {
        val webSettings = webView.settings
        // JavaScript is switched on before loadUrl, so the page's scripts run on this first load.
        webSettings.javaScriptEnabled = true
        webView.loadUrl(url)
    }
}
