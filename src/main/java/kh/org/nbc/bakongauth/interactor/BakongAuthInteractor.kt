/*
 * Declares creating, reading and clearing a key pair, returning keys as Rx Singles.
 */
package kh.org.nbc.bakongauth.interactor

import io.reactivex.Single

interface BakongAuthInteractor {
    fun initKey(): Single<String>
    fun getPublicKey(): Single<String>
    fun getPrivateKey(): Single<String>
    fun clear()
}
