/*
 * Possible states of the QR scan view: loading, an invalid QR, or a failed activation or signing
 * with its description.
 */
package kh.org.nbc.bakongauth.view.activity.scan

internal sealed interface ScanQrViewState {
    object Loading : ScanQrViewState
    object InvalidQr : ScanQrViewState
    data class ActivateFailed(var description : String) : ScanQrViewState
    data class SignFailed(var description : String) : ScanQrViewState
}
