/*
 * Reads a registration reply: an access token, its lifetime, and the user's name and link state.
 */
package kh.org.nbc.bakongauth.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisterResponse {
    @Expose
    @SerializedName("accessToken")
    var accessToken: String? = null

    /**
     * Nullable, unlike LoginResponse.durationInMs, so a missing value reads as null rather than 0.
     */
    @Expose
    @SerializedName("durationInMs")
    var durationInMs: Long? = null

    @Expose
    @SerializedName("user")
    var user: User? = null

    class User {
        @Expose
        @SerializedName("fullname")
        var fullname: String? = null

        @Expose
        @SerializedName("isLinked")
        var isLinked = false

    }
}
