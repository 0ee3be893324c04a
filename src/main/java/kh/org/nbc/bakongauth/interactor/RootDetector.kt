/*
 * Declares a single check for whether the device counts as rooted.
 */
package kh.org.nbc.bakongauth.interactor

interface RootDetector {
    fun isRooted(): Boolean
}
