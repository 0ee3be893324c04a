/*
 * Three constants: FACEBOOK, GOOGLE and PHONE provider types.
 */
package kh.org.nbc.bakongauth.data.model

enum class ProviderType {
    FACEBOOK,
    GOOGLE,
    PHONE
}
