/*
 * Makes Retrofit service implementations from the one Retrofit passed in.
 */
package kh.org.nbc.bakongauth.data.network

import retrofit2.Retrofit

class NetworkApiCreatorImpl(private val retrofit: Retrofit) : NetworkApiCreator {

    override fun <T> create(service: Class<T>): T = retrofit.create(service)
}
