package extensions

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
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
    launch {
        MideraEngine.pendingRequests()
            .consumeEach { requests ->
                if (requests.isNotEmpty()) {
                    // Only the first pending request accepted by the predicate is bypassed
                    requests.firstOrNull(predicate)?.let {
                        MideraEngine.bypassRequest(it.requestId)
                        // Cancelling the launched job ends consumeEach, so at most one request is
                        // ever bypassed; lists with no match leave it waiting for the next
                        // emission.
                        coroutineContext.cancel()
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
                    // Only the first pending request accepted by the predicate gets the response
                    requests.firstOrNull(predicate)?.let {
                        MideraEngine.respondToRequest(it.requestId, response)
                        // Cancelling here stops the collector, so the response is sent to at most
                        // one request in total.
                        coroutineContext.cancel()
                    }
                }
            }
    }
}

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
    // The response's own headers replace the defaults entirely; with neither, no headers are
    // added.
    val usedHeaders = this.headers ?: defaultHeaders ?: emptyList()
    val responseBuilder = Response.Builder().apply {
        request(request)
        usedHeaders.forEach {
            addHeader(it.key, it.value)
        }
        code(code)
        protocol(Protocol.HTTP_2)
        // OkHttp's builder rejects a null message at build(), so an absent message becomes empty.
        message(message ?: "")

        // jsonBody takes precedence; bodyHandler runs only when jsonBody is null.
        body(
            ResponseBody.create(
                "application/json".toMediaTypeOrNull(),
                jsonBody?.toString() ?: bodyHandler(request).toString()
            )
        )
    }

    return responseBuilder.build()
}
