/*
 * Shows the answers for one pending request, then either sends the tapped one to MideraEngine or
 * lets the request through, and goes back. The matched results and default responses arrive
 * through newInstance as plain fields, not as arguments. Only the request id is in the Bundle, and
 * when those fields are empty the engine is asked again for the rest.
 */
package mockpieresponse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.navigation.Navigator
import com.zalrerex.midera.model.MatchedResults
import com.zalrerex.midera.model.MockResponse
import extensions.MideraEngine
import mockpielist.mideraButton
import mockpielist.mideraColumn
import mockpielist.mideraRow
import mockpielist.mideraScreen

/**
 * The answers to one waiting request: each response of the rules it matched and the default
 * responses, or passing it on to the real server.
 */
class MideraResponseFragment : Fragment() {

    /**
     * Lost when the system recreates the fragment, because only the id is saved; it stays null
     * until the engine lookup below fills it.
     */
    private var matchedResults: MatchedResults? = null
    private var defaultResponses: List<MockResponse> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val navigator = requireActivity() as Navigator
        val requestId = requireArguments().getInt(KEY_REQUEST_ID)
        // A screen that the system rebuilds has only the id: the engine still holds the request.
        MideraEngine.pendingRequest(requestId)?.takeIf { matchedResults == null }?.let {
            // The lookup is used only while matchedResults is null. An id that the engine no
            // longer holds leaves both lists empty, so only the bypass button remains.
            matchedResults = it.results
            defaultResponses = it.defaultResponses
        }
        val responses = context.mideraColumn()
        // Matched rule responses come first, each titled with its rule, and the default responses
        // follow without a rule title.
        val choices = matchedResults?.matchedRules.orEmpty().flatMap { rule ->
            rule.responses.map { "${rule.title}: ${it.code} ${it.message.orEmpty()}" to it }
        } + defaultResponses.map { "${it.code} ${it.message.orEmpty()}" to it }
        choices.forEach { (title, response) ->
            responses.addView(context.mideraRow(title) {
                MideraEngine.respondToRequest(requestId, response)
                navigator.navigateBack()
            })
        }
        val bypass = context.mideraButton("Send to the server") {
            // Both the bypass and an answer close the screen only after the engine has been told.
            MideraEngine.bypassRequest(requestId)
            navigator.navigateBack()
        }
        return context.mideraScreen(listOf(bypass), responses)
    }

    companion object {
        private const val KEY_REQUEST_ID = "requestId"

        fun newInstance(requestId: Int, matchedResults: MatchedResults, defaultResponses: List<MockResponse>) =
            MideraResponseFragment().apply {
                arguments = Bundle().apply { putInt(KEY_REQUEST_ID, requestId) }
                this.matchedResults = matchedResults
                this.defaultResponses = defaultResponses
            }
    }
}
