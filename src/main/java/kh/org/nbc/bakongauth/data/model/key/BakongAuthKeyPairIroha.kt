/*
 * Open implementation of the key pair contract that only stores the two given strings.
 */
package kh.org.nbc.bakongauth.data.model.key

open class BakongAuthKeyPairIroha(override val publicKey: String, override val privateKey: String) : BakongAuthKeyPair
