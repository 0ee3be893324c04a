package kh.org.nbc.bakongauth.data.network

/**
 * Makes the implementation of a Retrofit service interface.
 */
interface NetworkApiCreator {

    /**
     * T is the service type itself, so no cast is needed at the call site.
     */
    fun <T> create(service: Class<T>): T
}
