/*
 * Reads a sign-in reply: the access token, its lifetime, its expiry time and a nested user, with
 * no appVersion, unlike LoginResponse.
 */
package kh.org.nbc.bakongauth.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SignInResponse {
    @Expose
    @SerializedName("accessToken")
    var accessToken: String? = null

    @Expose
    @SerializedName("durationInMs")
    var durationInMs: Long? = null

    @Expose
    @SerializedName("expireAt")
    var expireAt: Long? = null

    @Expose
    @SerializedName("user")
    var user: User? = null

    class User {
        @Expose
        @SerializedName("fullname")
        var fullname: String? = null

        /**
         * Defaults to false when the user object lacks isLinked.
         */
        @Expose
        @SerializedName("isLinked")
        var isLinked = false

    }
}
