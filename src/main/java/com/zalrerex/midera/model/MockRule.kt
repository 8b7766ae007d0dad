package com.zalrerex.midera.model

/**
 * A rule of the engine: a request that all its matchers accept is held for the user to answer
 * with one of the responses, or answered at once with the response at defaultResponsePosition.
 */
data class MockRule(
    val id: Int,
    val matchers: List<MockMatcher>,
    val responses: List<MockResponse>,
    val title: String,
    val defaultResponsePosition: Int?,
    val defaultTimeOutMillis: Long?,
    val isEnabled: Boolean,
    val group: String
) {

    fun matches(request: okhttp3.Request): Boolean = isEnabled && matchers.all { it.matches(request) }
}
