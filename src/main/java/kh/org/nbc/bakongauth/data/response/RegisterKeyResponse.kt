/*
 * Reply to key registration, where every parameter defaults to null, which gives Gson a
 * no-argument constructor so absent keys stay null.
 */
package kh.org.nbc.bakongauth.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterKeyResponse constructor(@Expose @SerializedName("isLinked") var isLinked: Boolean? = null,
                                           @Expose @SerializedName("participantCode") var participantCode: String? = null)
