/*
 * Uses the interface's default IO and Main dispatchers unchanged, overriding nothing.
 */
package kh.org.nbc.bakongauth.data.network

class DefaultCoroutineDispatchers : CoroutineDispatchers
