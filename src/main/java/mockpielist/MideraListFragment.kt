/*
 * Builds the Midera start screen from three parts: a switch bound to the engine's mocking flag, a
 * button to the group list, and a column of the engine's pending requests. The column is rebuilt
 * on each emission for as long as the view lives. Tapping a request hands its id, matched results
 * and default responses to the response screen.
 */
package mockpielist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.navigation.Navigator
import extensions.MideraEngine
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * The first Midera screen: mocking on or off, the way to the rules and the requests that wait
 * for an answer; a request opens the choice of its response.
 */
class MideraListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val navigator = requireActivity() as Navigator
        val enabled = Switch(context).apply {
            text = "Mocking"
            isChecked = MideraEngine.isEnabled
            // The listener is added after isChecked is set, so showing the current state does not
            // call setMockEnabled.
            setOnCheckedChangeListener { _, isChecked -> MideraEngine.setMockEnabled(isChecked) }
        }
        val requests = context.mideraColumn()
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission is the whole pending list, so the rows are cleared and rebuilt, and an
            // empty list leaves the column empty.
            MideraEngine.pendingRequests().consumeEach { pending ->
                requests.removeAllViews()
                pending.forEach { request ->
                    requests.addView(context.mideraRow("${request.request.method} ${request.request.url}") {
                        navigator.navigateToResponseSelection(request.requestId, request.results, request.defaultResponses)
                    })
                }
            }
        }
        return context.mideraScreen(
            listOf(enabled, context.mideraButton("Rules") { navigator.navigateToGroupList() }),
            requests
        )
    }

    companion object {
        fun newInstance() = MideraListFragment()
    }
}
