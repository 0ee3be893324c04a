/*
 * Maps three interactor interfaces to their implementation classes so that consumers depend only
 * on the interfaces, while Dagger builds each implementation through its own injectable
 * constructor.
 */
package kh.org.nbc.bakongauth.di.module

import dagger.Binds

import javax.inject.Singleton

import kh.org.nbc.bakongauth.interactor.BakongAuthInteractor
import kh.org.nbc.bakongauth.interactor.BakongAuthInteractorImpl
import kh.org.nbc.bakongauth.interactor.FingerprintFeatureChecker
import kh.org.nbc.bakongauth.interactor.FingerprintFeatureCheckerImpl
import kh.org.nbc.bakongauth.interactor.UserCleanerInteractor
import kh.org.nbc.bakongauth.interactor.UserCleanerInteractorImpl

@dagger.Module
abstract class InteractorModule {

    @Binds
    abstract fun provideFingerprintFeatureChecker(
        fingerprintFeatureCheckerImpl: FingerprintFeatureCheckerImpl
    ): FingerprintFeatureChecker

    @Binds
    abstract fun provideBakongAuthInteractor(
        bakongAuthInteractorImpl: BakongAuthInteractorImpl
    ): BakongAuthInteractor


    /**
     * Only this binding is scoped, so every consumer shares one UserCleanerInteractor; the two
     * bindings above add no scope and may hand out a new instance per injection.
     */
    @Singleton
    @Binds
    abstract fun provideUserCleanerInteractor(
        userCleanerInteractor: UserCleanerInteractorImpl
    ): UserCleanerInteractor

}
