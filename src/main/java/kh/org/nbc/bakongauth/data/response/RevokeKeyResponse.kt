/*
 * Has the same shape as RegisterKeyResponse for a key revocation reply, and because isLinked is
 * nullable, its absence is distinct from false.
 */
package kh.org.nbc.bakongauth.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RevokeKeyResponse constructor(@Expose @SerializedName("isLinked") var isLinked: Boolean? = null,
                                         @Expose @SerializedName("participantCode") var participantCode: String? = null)
