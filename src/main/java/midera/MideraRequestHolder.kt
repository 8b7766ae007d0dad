/*
 * Pairs an OkHttp request with its id, with no matched results or reply deferred.
 */
package midera

import okhttp3.Request

data class MideraRequestHolder(val requestId: Int, val request: Request)
