package com.zalrerex.midera.model

import okhttp3.Request

/**
 * Matches a request by its method and by a pattern found in its URL; a part left null matches
 * every request.
 */
data class MockMatcher(
    val method: MockMethod? = null,
    val url: Regex? = null
) {

    fun matches(request: Request): Boolean =
        (method == null || method.name == request.method) &&
            (url == null || url.containsMatchIn(request.url.toString()))
}
