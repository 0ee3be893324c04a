/*
 * Contract for a key pair whose public and private keys are held as strings.
 */
package kh.org.nbc.bakongauth.data.model.key

interface BakongAuthKeyPair {

    val publicKey: String
    val privateKey: String
}
