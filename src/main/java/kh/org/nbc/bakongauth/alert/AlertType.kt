/*
 * Chooses how an Alert is shown; it is parcelled by constant name.
 */
package kh.org.nbc.bakongauth.alert

enum class AlertType {
    TOAST,
    DIALOG,
    BOTTOM_SHEET,
}
