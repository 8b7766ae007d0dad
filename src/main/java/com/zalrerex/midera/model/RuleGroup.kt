package com.zalrerex.midera.model

/**
 * A rule as one JSON file of the assets holds it, with the name of the group it belongs to.
 */
data class RuleGroup(
    val group: String = "",
    override val matchers: List<MockMatcher> = emptyList(),
    override val responses: List<MockResponse> = emptyList(),
    override val title: String = "",
    override val defaultResponsePosition: Int? = null,
    override val defaultTimeOutMillis: Long? = null
) : MockRuleDefinition
