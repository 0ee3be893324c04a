/*
 * Gson body naming, by id, the request to reject; the id may be null.
 */
package kh.org.nbc.bakongauth.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RejectRequest (
    @Expose
    @SerializedName("requestId")
    var requestId: String? = null
)
