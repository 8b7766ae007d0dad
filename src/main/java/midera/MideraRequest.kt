package midera

import distance.TraversedDistanceRepository
import mock.MatchedResults
import mock.MockResponse
import kotlinx.coroutines.CompletableDeferred

/**
 * Equality compares all five fields, including deferred, not just requestId.
 */
data class MideraRequest(
  val requestId: Int,
  val request: TraversedDistanceRepository,
  val results: MatchedResults,
  val defaultResponses: List<MockResponse>,
  val deferred: CompletableDeferred<MideraResponse>
)
