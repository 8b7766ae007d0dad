/*
 * Shows, inside a screen view, one row per engine rule whose group equals the group string in the
 * fragment's arguments, adding " (off)" to the title of disabled rules. Tapping a row hands that
 * rule to the hosting activity, cast to Navigator, which opens its editor.
 */
package mockpierulelist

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
 * The rules of one group, each marked when it is off; a rule opens its editor.
 */
class MideraRuleListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The cast throws ClassCastException if the host activity does not implement Navigator.
        val navigator = requireActivity() as Navigator
        val group = requireArguments().getString(KEY_GROUP)
        val rules = context.mideraColumn()
        // Tied to the view lifecycle, so collection stops with the view. Each emission clears the
        // column and rebuilds it from the full list, so no stale rows remain.
        viewLifecycleOwner.lifecycleScope.launch {
            MideraEngine.rules().consumeEach { all ->
                rules.removeAllViews()
                all.filter { it.group == group }.forEach { rule ->
                    val title = if (rule.isEnabled) rule.title else "${rule.title} (off)"
                    rules.addView(context.mideraRow(title) { navigator.navigateToRuleEdit(rule) })
                }
            }
        }
        return context.mideraScreen(emptyList(), rules)
    }

    companion object {
        private const val KEY_GROUP = "group"

        /**
         * Sets the group argument that onCreateView reads. A fragment made without it gets a null
         * group and shows only rules whose group is null.
         */
        fun newInstance(group: String) = MideraRuleListFragment().apply {
            arguments = Bundle().apply { putString(KEY_GROUP, group) }
        }
    }
}
