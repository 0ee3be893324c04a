/*
 * Reply with a request id, title and description; every field defaults to null, so a missing key
 * stays null.
 */
package kh.org.nbc.bakongauth.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SignMessageResponse (
    @Expose
    @SerializedName("requestId")
    var requestId: String? = null,

    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("description")
    var description: String? = null
)
