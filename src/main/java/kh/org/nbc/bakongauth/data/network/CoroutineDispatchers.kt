/*
 * Exposes coroutine dispatchers through an interface whose default getters return Dispatchers.IO
 * and Dispatchers.Main, so implementers may override either one.
 */
package kh.org.nbc.bakongauth.data.network

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface CoroutineDispatchers {

    val io: CoroutineDispatcher get() = Dispatchers.IO
    val main: CoroutineDispatcher get() = Dispatchers.Main
}
