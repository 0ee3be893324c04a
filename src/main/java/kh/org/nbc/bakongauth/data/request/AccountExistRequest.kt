/*
 * Gson body with one nullable username field, serialized under the key username.
 */
package kh.org.nbc.bakongauth.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccountExistRequest (
    @Expose
    @SerializedName("username")
    var username: String? = null
)
