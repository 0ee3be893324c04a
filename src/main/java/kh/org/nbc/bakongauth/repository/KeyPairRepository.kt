/*
 * Contract for getting and clearing a key pair; both calls return nothing.
 */
package kh.org.nbc.bakongauth.repository

interface KeyPairRepository {
	fun getKeyPair()
	fun clear()
}
