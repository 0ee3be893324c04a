/*
 * Pairs the bytes to sign with the QR content they belong to, and Gson writes the ByteArray as a
 * JSON number array.
 */
package kh.org.nbc.bakongauth.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SignByQrRequest constructor(@SerializedName("signByte") var signByte: ByteArray, @SerializedName("qrContent") @Expose var qrContent: String)
