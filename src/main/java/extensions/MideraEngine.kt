/*
 * Lets an OkHttp interceptor answer requests with mock responses built from stored rules, or hand
 * them to the real network. getResponse matches each request against ruleStore. If a matched rule
 * has a preselected response, it answers at once. Otherwise it parks the request in
 * pendingRequests, publishes the pending list and a RequestReceived event, and suspends until
 * respondToRequest, bypassRequest, setMockEnabled(false) or a timeout completes its deferred. The
 * two counters share the object lock. The pending map is read by setMockEnabled, the respond and
 * bypass calls, and the publishing channel. Rules come from addRules or, asynchronously, from JSON
 * assets through initializeAssets.
 */
package extensions

import store.RuleStore

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import com.zalrerex.midera.model.RuleGroupId
import com.zalrerex.midera.model.MockRuleDefinition
import com.zalrerex.midera.model.MockHeader
import midera.MideraEvent
import com.zalrerex.midera.model.MatchedResults
import com.zalrerex.midera.model.MockResponse
import com.zalrerex.midera.model.MockRule
import com.zalrerex.midera.model.RuleGroup

import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

import midera.MideraRequest
import midera.MideraRequestHolder
import midera.MideraResponse

import android.content.res.AssetManager
import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.net.SocketTimeoutException
import java.util.concurrent.ConcurrentHashMap

/**
 * A singleton object that tracks Midera state and exposes streams of triggering events.
 */
object MideraEngine  {
    /**
     * Holds every rule; matching, removal and the rules channel are all handled by the store.
     */
    private val ruleStore = RuleStore()
    private val engineJob = SupervisorJob()
    /**
     * Conflated and seeded with an empty list, so a new subscriber gets the current snapshot
     * (possibly empty) at once, and only the latest list is kept.
     */
    private val pendingRequestsFlow = ConflatedBroadcastChannel(emptyList<MideraRequest>())
    /**
     * Regex values are written as their pattern string and read back by compiling the string, so
     * rule patterns survive a JSON round trip.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Regex::class.java, object: TypeAdapter<Regex>(){
            override fun write(out: JsonWriter, value: Regex?) {
                out.value(value.toString())
            }

            override fun read(reader: JsonReader): Regex {
                return Regex(reader.nextString())
            }
        }).create()

    /**
     * Created without an initial value, so latestEvent returns null until the first event is
     * offered.
     */
    private val eventsFlow = ConflatedBroadcastChannel<MideraEvent>()
    private val engineScope = CoroutineScope(Dispatchers.Default + engineJob)

    /**
     * True if Midera is currently enabled.
     */
    internal var isEnabled = false
    /**
     * Keyed by request id; an entry exists only while getResponse is suspended waiting for a user
     * answer.
     */
    private val pendingRequests = ConcurrentHashMap<Int, MideraRequest>()
    /**
     * Incremented only under the object lock in newRequestRecord, so ids start at 1 and are never
     * reused.
     */
    private var requestCounter = 0
    /**
     * Used when no matched rule carries a non-negative timeout.
     */
    internal var defaultTimeoutMillis: Long = 15000L
    private var ruleCounter = 0
    internal var defaultResponses: List<MockResponse> = emptyList()
    internal var defaultHeaders: List<MockHeader>? = null
    internal var isInitialized = false

    /**
     * Rebuilds each request with its map key as id and offers the whole list, replacing the
     * previous snapshot. List order follows ConcurrentHashMap iteration, not arrival order.
     */
    private fun publishPendingRequests() {
        val requests = pendingRequests.toList().map { (id, request) ->
            MideraRequest(
                id ,request.request, request.results, request.defaultResponses, request.deferred
            )
        }
        pendingRequestsFlow.offer(requests)
    }
    /**
     * The lock keeps ids distinct when several interceptor calls run on different threads.
     */
    private fun newRequestRecord(requestPair: Request): MideraRequestHolder {
        return synchronized(this) {
            requestCounter += 1
            val holder = MideraRequestHolder(requestCounter, requestPair)
            holder
        }
    }

    /**
     * Enables or disables the mocking.
     */
    fun setMockEnabled(enabled: Boolean) {
        isEnabled = enabled
        // The snapshot is taken before clearing, so every suspended getResponse still gets Empty
        // and continues to the real network. Each one republishes the pending list as it resumes.
        val pendingRequests = pendingRequests.toList()
        if (!enabled) {
            this.pendingRequests.clear()
            pendingRequests.forEach { (_, request) ->
                request.deferred.complete(MideraResponse.Empty)
            }
        }
        eventsFlow.offer(MideraEvent.Enabled(enabled))
    }


    /**
     * Each definition gets a fresh id from nextRuleId and its group name as a plain string. The
     * inner rules shadows the parameter.
     */
    internal fun addRules(rules: Map<RuleGroupId, List<MockRuleDefinition>>) {
        rules.forEach {
            val (groupName, rules) = it
            ruleStore.addRules(
                rules.map { it.toInternalMockRule(nextRuleId(it), groupName.value) }
            )
        }
    }

    internal fun removeRules(rules: List<MockRule>) {
        ruleStore.removeRules(rules)
    }

    internal fun updateRule(rule: MockRule) {
        ruleStore.updateRule(rule)
    }


    internal fun clearRules() {
        ruleStore.clearRules()
    }

    /**
     * Completing the deferred resumes the suspended getResponse. An unknown id is ignored, and a
     * deferred that is already completed stays unchanged.
     */
    internal fun respondToRequest(requestId: Int, matchedResults: MockResponse) {
        pendingRequests[requestId]?.deferred?.complete(MideraResponse.UserResponse(matchedResults))
    }

    internal fun pendingRequest(requestId: Int): MideraRequest? = pendingRequests[requestId]

    /**
     * Empty makes getResponse forward the request to the real network.
     */
    internal fun bypassRequest(requestId: Int) {
        pendingRequests[requestId]?.deferred?.complete(MideraResponse.Empty)
    }

    internal suspend fun getResponse(
        chain: Interceptor.Chain
    ): Response {
        // Passes everything through untouched unless both flags are true; no id is assigned in
        // that case.
        if (!isEnabled || !isInitialized) {
            val request = chain.request()
            return chain.proceed(request)
        }
        val request = chain.request()
        val requestToCheck = newRequestRecord(request)
        val matchResult = ruleStore.matchRequest(requestToCheck.request)
        val requestId = requestToCheck.requestId
        // Only a MatchedResults result is mocked; any other result falls through to the real
        // network.
        if (matchResult is MatchedResults) {
            // Null timeouts rank as -1. For rules with null, 3000 and 500, the 3000 rule is
            // picked. If every timeout is null, takeIf is never reached and defaultTimeoutMillis
            // applies.
            val highestDelay = matchResult.matchedRules.maxByOrNull {
                it.defaultTimeOutMillis ?: -1
            }
            val timeout = highestDelay?.defaultTimeOutMillis?.takeIf { it >=  0 } ?: defaultTimeoutMillis
            // A rule with a preselected response answers without waiting for the user
            val dontAskRule = matchResult.matchedRules.firstOrNull{
                (it.defaultResponsePosition ?: -1) >= 0
            }
            if (dontAskRule != null) {
                // The first rule in matchedRules order with a non-negative position wins.
                val result = dontAskRule.responses[dontAskRule.defaultResponsePosition!!]
                val response = result.toRealResponse(
                    chain.request(),
                    defaultHeaders = defaultHeaders,
                    gson = gson
                )
                // The delay suspends only this call, after the response is already built.
                result.delay?.let {
                    delay(it.toLong())
                }
                return response
            } else {
                val deferred = CompletableDeferred<MideraResponse>()
                val request = MideraRequest(
                    requestId,
                    chain.request(), matchResult, defaultResponses, deferred)
                // Registered before publishing, so subscribers and pendingRequest(id) can see it
                // as soon as the event fires.
                pendingRequests[requestToCheck.requestId] = request
                publishPendingRequests()
                eventsFlow.offer(MideraEvent.RequestReceived())
                // runCatching turns a timeout, or any other failure while waiting, into a failed
                // Result instead of letting it propagate.
                val response = runCatching {
                    withTimeout(timeout) {
                        deferred.await()
                    }
                }
                response.exceptionOrNull()?.let {
                    pendingRequests.remove(requestId)
                    publishPendingRequests()
                    // A timeout surfaces to OkHttp callers as an IO failure. Other failures fall
                    // through to the real network below.
                    if (it is TimeoutCancellationException) {
                        throw SocketTimeoutException("Midera user did not respond to the request: ${requestToCheck
                            .request} ")
                    }
                }
                // Removing an absent key has no effect, so the repeated removals here and below
                // are harmless.
                pendingRequests.remove(requestId)
                publishPendingRequests()
                // MideraResponse.Empty, from bypassRequest or from disabling mocking, reaches the
                // real network below.
                if (response.isSuccess) {
                    // The deferred holds a non-null type, so a successful Result always carries a
                    // value.
                    val responseOutput = response.getOrNull()!!
                    if (responseOutput is MideraResponse.UserResponse) {
                        pendingRequests.remove(requestId)
                        return responseOutput.response.toRealResponse(
                            chain.request(),
                            defaultHeaders = defaultHeaders,
                            gson = gson,
                        )
                    }
                }
            }
        }
        // Reached for unmatched requests, Empty answers and non-timeout failures.
        pendingRequests.remove(requestId)
        publishPendingRequests()
        return chain.proceed(chain.request())
    }

    internal fun getRules(): List<MockRule> {
        return ruleStore.getRules()
    }

    /**
     * Gets the latest mocking event, if any.
     */
    internal fun latestEvent(): MideraEvent? {
        // Null until the first setMockEnabled or RequestReceived event.
        return eventsFlow.valueOrNull
    }

    /**
     * A [ReceiveChannel] of [MideraEvent] events that updates whenever a mocking event occurs.
     *
     * Subscribing immediately receives the latest event, if one exists.
     */
    internal fun getEvents(): ReceiveChannel<MideraEvent> {
        // Each call opens a separate subscription that starts with the latest event.
        return eventsFlow.openSubscription()
    }


    /**
     * A [ReceiveChannel] of the requests that are currently awaiting a user response.
     */
    internal fun pendingRequests(): ReceiveChannel<List<MideraRequest>> {
        return pendingRequestsFlow.openSubscription()
    }

    internal fun rules(): ReceiveChannel<List<MockRule>> {
        return ruleStore.rules()
    }

    internal fun getMideraGson(): Gson {
        return gson
    }

    /**
     * Shares the object lock with newRequestRecord. Ids start at 1 and increase across all groups.
     */
    private fun nextRuleId(rule: MockRuleDefinition): Int {
        return synchronized(this) {
            ruleCounter += 1
            ruleCounter
        }
    }

    /**
     * Returns immediately; rules appear later from GlobalScope, and a null manager adds nothing.
     * Any path containing ".json" is read, so "a.json.bak" also qualifies. Parse errors are logged
     * per file and skipped, read errors are printed, and the remaining files are still processed.
     */
    fun initializeAssets(manager: AssetManager?, assetFolder: String) {
        GlobalScope.launch {
            if (manager != null) {
                val assets = manager.listAssetFiles(assetFolder)
                    .asSequence()
                    .filter { it.contains(".json") }

                assets.forEach { fileName ->
                    try {
                        val inputStream = manager.open(fileName)
                        val bytes = inputStream.use { it.readBytes() }
                        val json = String(bytes, charset("UTF-8"))
                        val type = object : TypeToken<RuleGroup>() {}.type
                        try {
                            val group: RuleGroup = gson.fromJson(json, type)

                            addRules(
                                mapOf(
                                    RuleGroupId(group.group) to listOf(group)
                                )
                            )

                        } catch(e : Throwable ) {
                            Log.e("Midera", "Error parsing $fileName: ", e)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Recurses depth-first. An entry whose listing is empty is treated as a file, so "mocks"
     * holding "a.json" and "sub/b.json" yields "mocks/a.json" and "mocks/sub/b.json". An empty
     * directory is returned as a path too.
     */
    internal fun AssetManager.listAssetFiles(assetFolder: String): List<String>  {
        val files = mutableListOf<String>()
        list(assetFolder).forEach { subPath ->
            val children = listAssetFiles("$assetFolder/$subPath")
            if (children.isNotEmpty()) {
                files.addAll(children)
            } else {
                files.add("$assetFolder/$subPath")
            }
        }
        return files
    }

}
