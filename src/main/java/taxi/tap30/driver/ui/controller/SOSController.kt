/*
 * Shows an SOS dialog with text from a SosAdditionalInfo and, on send, opens the device's SMS app
 * addressed to the configured numbers with a prefilled body. The info travels in the bundle under
 * "SOS_INFO", so a controller rebuilt from its bundle still has it. Cancel, background taps and
 * sending each pop the controller from the router. A SosPresenterLoader follows the controller's
 * lifecycle: it is initialized in onCreateView, attached in onAttach, detached in onDetach and
 * destroyed in onDestroy.
 */
package taxi.tap30.driver.ui.controller

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.navigation3.BaseController
import butterknife.BindView
import butterknife.OnClick
import driver.ui.BlankViewContractD
import app.di.SosComponent
import driver.app.resources.main.R
import javax.inject.Provider
import app.injection2.SosPresenterLoader
import app.presenter.DefaultViewStatePresenter
import app.scope3.SosScreenFactory
import taxi.tap30.driver.core.entity.SosAdditionalInfo
import app.navigation5.getString

class SOSController(bundle: Bundle) : BaseController<SosComponent>(bundle), BlankViewContractD {

    @BindView(R.id.textview_sos_desc)
    lateinit var descriptionTextView: TextView
    override fun getLayoutId() = R.layout.controller_sos

    /**
     * The cast throws if the bundle has no "SOS_INFO" entry, so every bundle passed here must
     * carry one, as create() ensures.
     */
    private var sosInfo: SosAdditionalInfo = bundle.getSerializable("SOS_INFO") as SosAdditionalInfo

    /**
     * Only create() calls this. The info goes into the bundle, so a controller that the router
     * rebuilds from its saved bundle has it too.
     */
    private constructor(sosInfo: SosAdditionalInfo) : this(Bundle().apply { putSerializable("SOS_INFO", sosInfo) }) {
        this.sosInfo = sosInfo
    }

    @OnClick(R.id.costomdialog_sos_cancel)
    fun onCancelClicked() {
        dismiss()
    }

    @OnClick(R.id.customdialog_see_send)
    fun onSendSosClicked() {
        sendSms()
    }

    @OnClick(R.id.dialog_sos_background)
    fun onBackgroundClicked() {
        dismiss()
    }

    override fun onViewCreated(view: View) {
        descriptionTextView.text = sosInfo.dialogText
    }

    fun sendSms() {
        // Every number is followed by "; ", so ["110", "112"] gives "110; 112; " and an empty list
        // gives a bare "smsto:" URI.
        var number = ""
        for (s in sosInfo.numbers) {
            number += "$s; "
        }
        val uri = Uri.parse("smsto:$number")
        // ACTION_SENDTO only opens a compose screen, so the user still sends the message; the body
        // goes in the "sms_body" extra.
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        intent.putExtra("sms_body", buildSmsBody())
        startActivity(intent)
        // The dialog closes right after the SMS app is launched, whether or not the user sends the
        // message.
        dismiss()
    }

    // Message text: ride links, passenger numbers and the driver's own number.
    fun buildSmsBody(): String {
        var passengers = ""
        for (passengerPhoneNumber in sosInfo.passengerPhoneNumbers) {
            // A newline is added only between entries, so ["a", "b"] gives "a\nb" and an empty
            // list gives "".
            if (passengers.isNotEmpty())
                passengers += "\n"
            passengers += passengerPhoneNumber
        }
        var links = ""
        for (rideId in sosInfo.rideIds) {
            if (links.isNotEmpty())
                links += "\n"
            // Each link is the sos_link_url string with the ride id appended directly, with no
            // separator.
            links += getString(taxi.tap30.api.R.string.sos_link_url) + rideId.id
        }
        val body = getString(
            taxi.tap30.api.R.string.sos_sms_body, links, passengers,
            sosInfo.driverPhoneNumber ?: ""
        )
        return body ?: ""
    }

    fun dismiss() {
        router.popController(this)
    }


    companion object {
        fun create(sosInfo: SosAdditionalInfo): SOSController {
            return SOSController(sosInfo)
        }
    }

    override fun getComponentBuilder() = SosScreenFactory(applicationContext)

    override fun injectDependencies(component: SosComponent) {
        component.injectInTo(this)
    }

    lateinit var presenter: DefaultViewStatePresenter

    @JvmField
    val lifecycle = SosPresenterLoader()

    @JvmField
    var presenterProvider: Provider<DefaultViewStatePresenter>? = null

    override fun onDetach(view: View) {
        // Detaches the presenter's view before the base controller handles detach, the reverse of
        // the order in onAttach.
        lifecycle.detachView()
        super.onDetach(view)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        lifecycle.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val rootView = super.onCreateView(inflater,container)
        // Runs after the base class has created the root view, so the presenter is set up only
        // once a view exists.
        lifecycle.initialize(this,presenterProvider)
        return rootView
    }

    override fun onDestroy() {
        lifecycle.destroy(this)
        super.onDestroy()
    }
}
