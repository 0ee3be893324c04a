/*
 * Exposes RefreshRecentActivitySourceImpl as RefreshRecentActivitySource with singleton scope, so
 * every injection point in the component receives the same instance.
 */
package kh.org.nbc.bakongauth.di.module

import dagger.Binds

import javax.inject.Singleton

import kh.org.nbc.bakongauth.view.activity.base.RefreshRecentActivitySource
import kh.org.nbc.bakongauth.view.activity.base.RefreshRecentActivitySourceImpl

@dagger.Module
interface RefreshRecentActivityModule {

    @Binds
    @Singleton
    fun provideRefreshedRecentActivity(
        recentActivitySourceImpl: RefreshRecentActivitySourceImpl
    ): RefreshRecentActivitySource
}
