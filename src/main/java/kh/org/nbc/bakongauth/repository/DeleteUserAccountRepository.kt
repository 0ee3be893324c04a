/*
 * Contract for deleting the user account and emitting the server's message.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Single

interface DeleteUserAccountRepository {
	fun deleteUserAccount(): Single<String>
}
