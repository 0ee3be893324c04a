/*
 * Reports a root only when RootBeer finds one with its BusyBox check skipped and the device is not
 * an emulator.
 */
package kh.org.nbc.bakongauth.interactor

import com.scottyab.rootbeer.RootBeer

import jp.co.drarovia.core_base_impl.root.EmulatorUtil

class RootDetectorImpl(private val rootBeer: RootBeer, private val emulatorUtil: EmulatorUtil) :
    RootDetector {

    override fun isRooted(): Boolean =
        rootBeer.isRootedWithoutBusyBoxCheck && !emulatorUtil.isEmulator()
}
