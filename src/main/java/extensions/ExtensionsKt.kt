/*
 * Turns mock definitions into rules and mock responses into OkHttp responses, and offers coroutine
 * helpers that keep answering the engine's pending requests. Each helper launches one coroutine in
 * the caller's scope that reads lists from MideraEngine.pendingRequests() and answers every
 * request that the predicate accepts.
 */
package extensions

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import com.zalrerex.midera.model.MockHeader
import com.zalrerex.midera.model.MockResponse
import com.zalrerex.midera.model.MockRule
import com.zalrerex.midera.model.MockRuleDefinition
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import midera.MideraRequest

public fun CoroutineScope.bypassAll(
    predicate: (MideraRequest) -> Boolean = { true }
) {
    // consumeEach loops until the channel closes or the scope is cancelled, and then cancels the
    // channel.
    launch {
        MideraEngine.pendingRequests()
            .consumeEach { requests ->
                if (requests.isNotEmpty()) {
                    // Every pending request accepted by the predicate is bypassed, now and in each
                    // later list, until the scope ends. A request already answered stays answered.
                    requests.filter(predicate).forEach {
                        MideraEngine.bypassRequest(it.requestId)
                    }
                }
            }
    }
}

public fun CoroutineScope.sendResponseToAll(
    response: MockResponse,
    predicate: (MideraRequest) -> Boolean = { true }
) {
    launch {
        MideraEngine.pendingRequests()
            .consumeEach { requests ->
                if (requests.isNotEmpty()) {
                    // Every pending request accepted by the predicate gets the response, as for
                    // bypassAll.
                    requests.filter(predicate).forEach {
                        MideraEngine.respondToRequest(it.requestId, response)
                    }
                }
            }
    }
}

/**
 * Copies the definition's fields into a MockRule with the given id and group; the seventh argument
 * is true for every rule built here.
 */
internal fun <T : MockRuleDefinition> T.toInternalMockRule(ruleId: Int, group: String): MockRule {
    return MockRule(
        ruleId,
        matchers,
        responses,
        title,
        defaultResponsePosition,
        defaultTimeOutMillis,
        true,
        group
    )
}

internal fun MockResponse.toRealResponse(
    request: Request,
    defaultHeaders: List<MockHeader>?,
    gson: Gson
): Response {
    // The response's own headers replace the defaults and are not merged with them: headers [A]
    // with defaults [B] give only A, and null for both gives no headers.
    val usedHeaders = this.headers ?: defaultHeaders ?: emptyList()
    val responseBuilder = Response.Builder().apply {
        request(request)
        usedHeaders.forEach {
            addHeader(it.key, it.value)
        }
        code(code)
        // Every built response reports HTTP_2, and a null message becomes an empty string.
        protocol(Protocol.HTTP_2)
        message(message ?: "")

        // The body is always labelled application/json; bodyHandler runs only when jsonBody is
        // null.
        body(
            ResponseBody.create(
                "application/json".toMediaTypeOrNull(),
                jsonBody?.toString() ?: bodyHandler(request).toString()
            )
        )
    }

    return responseBuilder.build()
}
