/*
 * Contract for storing, reading and checking the device PIN.
 */
package kh.org.nbc.bakongauth.repository

interface PinCodeRepository {
    fun getPinCode(): String?
    fun savePinCode(pinCode: String)
    fun isCorrectPinCode(pinEntered: String): Boolean
}
