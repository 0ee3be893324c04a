/*
 * Pairs the bytes to sign with the requestId of a signing request that arrives by notification.
 */
package kh.org.nbc.bakongauth.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SignByNotificationRequest constructor(@SerializedName("signByte") var signByte: ByteArray, @SerializedName("requestId") @Expose var requestId: String)
