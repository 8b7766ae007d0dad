/*
 * Models a reply as either Empty, which carries nothing, or UserResponse, which wraps one
 * MockResponse.
 */
package midera

import com.zalrerex.midera.model.MockResponse

sealed class MideraResponse {
  object Empty: MideraResponse()
  data class UserResponse(val response: MockResponse): MideraResponse()
}
