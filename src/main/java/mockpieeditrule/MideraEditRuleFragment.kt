/*
 * Edits one mock rule, found by id in MideraEngine, through a switch for its enabled state and a
 * radio group whose first choice means no default response. Save copies the rule with the new
 * switch state and chosen position, hands it to updateRule, and then goes back.
 */
package mockpieeditrule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import androidx.fragment.app.Fragment
import app.navigation.Navigator
import com.zalrerex.midera.model.MockRule
import extensions.MideraEngine
import mockpielist.mideraButton
import mockpielist.mideraColumn
import mockpielist.mideraScreen

/**
 * Turns one rule on or off and picks the response it answers with at once, or none, so that
 * each request is asked about; saving updates the rule in the engine.
 */
class MideraEditRuleFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val navigator = requireActivity() as Navigator
        val ruleId = requireArguments().getInt(KEY_RULE_ID)
        // A rule that is no longer in the engine gives an empty screen instead of an error.
        val rule = MideraEngine.getRules().firstOrNull { it.id == ruleId }
            ?: return context.mideraScreen(emptyList(), context.mideraColumn())
        val enabled = Switch(context).apply {
            text = rule.title
            isChecked = rule.isEnabled
        }
        val responses = RadioGroup(context)
        val choices = listOf("Ask each time") + rule.responses.map { "${it.code} ${it.message.orEmpty()}" }
        choices.forEachIndexed { index, title ->
            responses.addView(RadioButton(context).apply {
                text = title
                // Ids start at 1, so choice i has id i + 1.
                id = index + 1
            })
        }
        // A stored position p checks id p + 2. Null becomes -1 and checks id 1, "Ask each time";
        // position 0 checks id 2, the first response.
        responses.check((rule.defaultResponsePosition ?: -1) + 2)
        val save = context.mideraButton("Save") {
            // This is the reverse mapping: id 1 gives -1, which is saved as null. With nothing
            // checked the id is -1, which gives -3 and is also saved as null.
            val position = responses.checkedRadioButtonId - 2
            MideraEngine.updateRule(
                rule.copy(isEnabled = enabled.isChecked, defaultResponsePosition = position.takeIf { it >= 0 })
            )
            navigator.navigateBack()
        }
        return context.mideraScreen(listOf(enabled, save), context.mideraColumn(responses))
    }

    companion object {
        private const val KEY_RULE_ID = "ruleId"

        /**
         * Only the id goes into the arguments, and the rule itself is read again from the engine
         * each time the view is built.
         */
        fun newInstance(rule: MockRule) = MideraEditRuleFragment().apply {
            arguments = Bundle().apply { putInt(KEY_RULE_ID, rule.id) }
        }
    }
}
