/*
 * Bundles an OkHttp request with its id, matched results and default mock responses, plus a
 * deferred that is completed with the reply.
 */
package midera

import okhttp3.Request
import com.zalrerex.midera.model.MatchedResults
import com.zalrerex.midera.model.MockResponse
import kotlinx.coroutines.CompletableDeferred

data class MideraRequest(
  val requestId: Int,
  val request: Request,
  val results: MatchedResults,
  val defaultResponses: List<MockResponse>,
  val deferred: CompletableDeferred<MideraResponse>
)
