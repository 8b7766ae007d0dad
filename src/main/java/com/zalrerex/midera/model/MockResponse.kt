package com.zalrerex.midera.model

import com.google.gson.JsonElement
import okhttp3.Request

/**
 * A response that a rule can answer with: its status, headers, body and the delay in milliseconds
 * before it is returned. Without a JSON body, the body is what bodyHandler makes of the request.
 */
data class MockResponse(
    val code: Int = 200,
    val message: String? = null,
    val headers: List<MockHeader>? = null,
    val jsonBody: JsonElement? = null,
    val delay: Int? = null,
    @Transient val bodyHandler: (Request) -> Any = { "" }
)
