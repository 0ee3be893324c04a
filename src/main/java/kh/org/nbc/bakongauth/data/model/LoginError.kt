package kh.org.nbc.bakongauth.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The error envelope of a locked login, whose data says how long the lock lasts.
 */
class LoginError(
    @Expose
    @SerializedName("responseCode")
    val responseCode: Int?,

    @Expose
    @SerializedName("responseMessage")
    val responseMessage: String?,

    @Expose
    @SerializedName("errorCode")
    val errorCode: Int?,

    @Expose
    @SerializedName("data")
    val data: Data?
) {
    /**
     * timeoutExpireMs is nullable, so a reply without it still parses; callers must handle null.
     */
    class Data(
        @Expose
        @SerializedName("timeoutExpireMs")
        val timeoutExpireMs: Long?
    )
}
