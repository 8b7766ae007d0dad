package store

import com.zalrerex.midera.model.MatchedResults
import com.zalrerex.midera.model.MockRule
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import okhttp3.Request

/**
 * Holds the mock rules and publishes the whole list on each change.
 */
class RuleStore {

    private val rules = mutableListOf<MockRule>()
    private val rulesChannel = ConflatedBroadcastChannel<List<MockRule>>(emptyList())

    @Synchronized
    fun addRules(newRules: List<MockRule>) {
        rules.addAll(newRules)
        publish()
    }

    @Synchronized
    fun removeRules(removed: List<MockRule>) {
        val ids = removed.map { it.id }
        rules.removeAll { it.id in ids }
        publish()
    }

    /**
     * Replaces the rule with the same id; an unknown id changes nothing.
     */
    @Synchronized
    fun updateRule(rule: MockRule) {
        val index = rules.indexOfFirst { it.id == rule.id }
        if (index >= 0) {
            rules[index] = rule
            publish()
        }
    }

    @Synchronized
    fun clearRules() {
        rules.clear()
        publish()
    }

    /**
     * The enabled rules that match the request, or null when none does.
     */
    @Synchronized
    fun matchRequest(request: Request): MatchedResults? =
        rules.filter { it.matches(request) }.takeIf { it.isNotEmpty() }?.let { MatchedResults(it) }

    @Synchronized
    fun getRules(): List<MockRule> = rules.toList()

    fun rules(): ReceiveChannel<List<MockRule>> = rulesChannel.openSubscription()

    private fun publish() {
        rulesChannel.offer(rules.toList())
    }
}
