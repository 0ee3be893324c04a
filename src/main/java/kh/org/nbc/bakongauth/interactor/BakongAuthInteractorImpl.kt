/*
 * Exposes key-pair operations from BakongAuthRepository as strings, mapping each repository Single
 * to the wanted key, while clear is passed straight through.
 */
package kh.org.nbc.bakongauth.interactor

import io.reactivex.Single

import javax.inject.Inject

import kh.org.nbc.bakongauth.repository.BakongAuthRepository

class BakongAuthInteractorImpl @Inject constructor(
    private val bakongAuthRepository: BakongAuthRepository
): BakongAuthInteractor {
    /**
     * Generates a new pair but emits only its public half.
     */
    override fun initKey(): Single<String> {
        return bakongAuthRepository.generateKey().map { it.publicKey }
    }

    override fun getPublicKey(): Single<String> {
        return bakongAuthRepository.getKeys().map { it.publicKey }
    }

    override fun getPrivateKey(): Single<String> {
       return bakongAuthRepository.getKeys().map { it.privateKey }
    }

    override fun clear() {
       bakongAuthRepository.clear()
    }
}
