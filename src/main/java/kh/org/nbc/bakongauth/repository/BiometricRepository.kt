package kh.org.nbc.bakongauth.repository

/**
 * Stores whether biometric login is on and whether the user was already offered it.
 */
interface BiometricRepository {
    /**
     * return is use biometric
     */
    fun isEnable():Boolean

    /**
     * save if use biometric
     */
    fun saveEnable(isEnable:Boolean)

    /**
     * return is app asked bio enable
     */
    fun isAskedEnable():Boolean

    /**
     * save if app ask enable bio
     */
    fun saveAskedEnable(isAsked:Boolean)


    /**
     * Resets both flags to their defaults.
     */
    fun clear()
}
