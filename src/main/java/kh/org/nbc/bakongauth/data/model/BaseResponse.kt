package kh.org.nbc.bakongauth.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Envelope of every server reply: responseCode 0 and data on success; otherwise a non-zero
 * responseCode with an errorCode from ErrorCodes and a message.
 */
class BaseResponse<T>(
    @Expose
    @SerializedName("responseCode")
    val responseCode: Int,

    @Expose
    @SerializedName("responseMessage")
    val responseMessage: String,

    @Expose
    @SerializedName("errorCode")
    val errorCode: Int?,

    @Expose
    @SerializedName("data")
    val data: T
)
