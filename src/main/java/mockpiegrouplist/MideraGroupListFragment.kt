/*
 * Lists each distinct group of the engine's rules from its rules stream. Tapping a group's row
 * opens the rule list for that group.
 */
package mockpiegrouplist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.navigation.Navigator
import extensions.MideraEngine
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import mockpielist.mideraColumn
import mockpielist.mideraRow
import mockpielist.mideraScreen

/**
 * The groups the rules stand in; a group opens its rules.
 */
class MideraGroupListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val navigator = requireActivity() as Navigator
        val groups = context.mideraColumn()
        // Launched in the view's lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission replaces every row, and consumeEach cancels the channel when the loop
            // ends.
            MideraEngine.rules().consumeEach { rules ->
                groups.removeAllViews()
                // distinct keeps the first appearance of each group, so the rows follow rule
                // order.
                rules.map { it.group }.distinct().forEach { group ->
                    groups.addView(context.mideraRow(group) { navigator.navigateToRuleList_Z8fjIUk(group) })
                }
            }
        }
        return context.mideraScreen(emptyList(), groups)
    }

    companion object {
        fun newInstance() = MideraGroupListFragment()
    }
}
