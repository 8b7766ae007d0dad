/*
 * Connects WebViewScreen's back view, title text and WebView fields to views in an inflated
 * layout, and clears them on unbind. Each lookup is required and fails if the view is missing. A
 * second unbind throws.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.driver.build.res.R;

public final class WebViewScreen_ViewBinding implements Unbinder {

    public WebViewScreen screen;

    @UiThread
    public WebViewScreen_ViewBinding(WebViewScreen target, View source) {
        this.screen = target;
        // Looked up as a plain View without a cast, so any widget type with this id fits.
        screen.webViewBackImageView = Utils.findRequiredView(source, R.id.webViewBackImageView, "field 'webViewBackImageView'");
        screen.webViewPageTitleTextView = Utils.findRequiredViewAsType(source, R.id.webViewPageTitleTextView, "field 'webViewPageTitleTextView'", TextView.class);
        screen.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewScreen target = this.screen;
        // A null screen means unbind already ran, so calling it again throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.screen = null;
            target.webViewBackImageView = null;
            target.webViewPageTitleTextView = null;
            target.webView = null;
        }
    }
}
