/*
 * Contract for creating a mnemonic phrase asynchronously and turning a phrase into raw bytes or a
 * seed.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Single

interface MnemonicRepository {
    fun createMnemonic(): Single<String>
    fun entropyFromMnemonic(mnemonic: String): ByteArray
    fun deriveSeedFromMnemonic(mnemonic: String): ByteArray
}
