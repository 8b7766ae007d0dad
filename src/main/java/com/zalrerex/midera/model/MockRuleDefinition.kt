package com.zalrerex.midera.model

/**
 * What a mock rule is made of before the engine gives it an id and a group.
 */
interface MockRuleDefinition {
    val matchers: List<MockMatcher>
    val responses: List<MockResponse>
    val title: String
    val defaultResponsePosition: Int?
    val defaultTimeOutMillis: Long?
}
