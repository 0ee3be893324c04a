/*
 * Declares one callback, onResumeScan, for implementers to provide.
 */
package kh.org.nbc.bakongauth.view.custom_view

interface QRScan {
 fun onResumeScan()
}
