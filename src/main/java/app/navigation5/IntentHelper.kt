/*
 * Extension helpers let Conductor Controllers, Fragments and Activities fire common intents: dial
 * a number, open a URL, show directions between two Locations, and share HTML as plain text. The
 * Controller and Fragment share variants pass through their nullable activity, so they do nothing
 * when detached.
 */
@file:JvmName("IntentHelper")

package app.navigation5

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.util.getIntent
import com.bluelinelabs.conductor.Controller
import taxi.tap30.driver.core.entity.HtmlString
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.corelegacy.R

/**
 * Here are the utilities for intent management.
 */
fun Controller.findFragmentById(@IdRes id: Int) =
    (activity as AppCompatActivity).supportFragmentManager.findFragmentById(id)

/**
 * Returns null when the controller has no resources, for example before it is attached.
 */
fun Controller.getString(@StringRes id: Int) = resources?.getString(id)

fun Controller.getString(@StringRes id: Int, vararg formatArgs: Any?) =
    resources?.getString(id, *formatArgs)

fun Controller.makePhoneCall(number: String) {
    // The tel: URI opens the dialer prefilled with the number, and ACTION_DIAL does not place the
    // call itself.
    val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
    startActivity(dialIntent)
}

fun Controller.openUrl(url: String) {
    // Any exception, including the one thrown by activity!! when there is no activity, is
    // swallowed, so the call silently does nothing.
    runCatching {
        val uri = Uri.parse(url)
        val intent = uri.getIntent()
        // The intent is launched only when some installed activity resolves it.
        if (intent.resolveActivity(activity!!.packageManager) != null) {
            startActivity(intent)
        }
    }
}

fun Fragment.openUrl(url: String) {
    runCatching {
        val uri = Uri.parse(url)
        val intent = uri.getIntent()
        if (intent.resolveActivity(activity!!.packageManager) != null) {
            startActivity(intent)
        }
    }
}


fun Controller.route(
    origin: Location,
    dest: Location
) {
    // For origin (35.7, 51.4) and dest (35.8, 51.5), the query ends with
    // saddr=35.7,51.4&daddr=35.8,51.5.
    val uri = "http://maps.google.com/maps?f=d&hl=en&".plus(
        "saddr=${origin.latitude},${origin.longitude}&" + "daddr=${dest.latitude},${dest.longitude}"
    )
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    val chooser = Intent.createChooser(intent, getString(R.string.select_routing_app))
    startActivity(chooser)
}

fun Controller.shareHtmlText(
    content: HtmlString,
    subject: String
) {
    activity?.shareHtmlText(content, subject)
}

fun Fragment.shareHtmlText(
    content: HtmlString,
    subject: String
) {
    activity?.shareHtmlText(content, subject)
}

fun Activity.shareHtmlText(
    content: HtmlString,
    subject: String
) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    // The HTML is converted and then flattened with toString, matching the text/plain type.
    intent.putExtra(Intent.EXTRA_TEXT, content.fromHtml().toString())
    startActivity(Intent.createChooser(intent, resources?.getString(R.string.share_using)))
}
