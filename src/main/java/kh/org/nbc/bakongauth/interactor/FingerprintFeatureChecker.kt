/*
 * Declares checks for fingerprint hardware and for enrolled fingerprints.
 */
package kh.org.nbc.bakongauth.interactor

interface FingerprintFeatureChecker {
    fun hasFeature(): Boolean
    fun hasEnrolledFingerprints(): Boolean
}
