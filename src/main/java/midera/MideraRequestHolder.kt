package midera

import distance.TraversedDistanceRepository

/**
 * Equality and hashing compare both requestId and request, not requestId alone.
 */
data class MideraRequestHolder(val requestId: Int, val request: TraversedDistanceRepository)
