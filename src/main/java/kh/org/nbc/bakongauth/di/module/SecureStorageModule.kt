/*
 * Maps five storage and cipher interfaces to their implementations, with a profile-specific pair
 * beside the plain and secure storage pair. None of these bindings is scoped, so each consumer may
 * get its own instance unless the implementation class carries a scope itself.
 */
package kh.org.nbc.bakongauth.di.module

import dagger.Binds

import kh.org.nbc.bakongauth.data.storage.PreferencesStorage
import kh.org.nbc.bakongauth.data.storage.PreferencesStorageProfile
import kh.org.nbc.bakongauth.data.storage.SecureCipher
import kh.org.nbc.bakongauth.data.storage.SecureCipherImpl
import kh.org.nbc.bakongauth.data.storage.SecureStorage
import kh.org.nbc.bakongauth.data.storage.SecureStorageImpl
import kh.org.nbc.bakongauth.data.storage.SecureStorageProfile
import kh.org.nbc.bakongauth.data.storage.SecureStorageProfileImpl
import kh.org.nbc.bakongauth.data.storage.Storage
import kh.org.nbc.bakongauth.data.storage.StorageProfile

@dagger.Module
interface SecureStorageModule {

    /**
     * SecureCipher is bound separately from SecureStorage, so a class can request the cipher
     * directly without going through storage.
     */
    @Binds
    fun provideSecureCipher(secureCipher: SecureCipherImpl): SecureCipher

    @Binds
    fun provideSecureStorage(secureStorage: SecureStorageImpl): SecureStorage

    @Binds
    fun provideStorage(storage: PreferencesStorage): Storage

    @Binds
    fun provideSecureStorageProfile(
        secureStorageProfileImpl: SecureStorageProfileImpl
    ): SecureStorageProfile

    @Binds
    fun provideStorageProfile(storageProfile: PreferencesStorageProfile): StorageProfile
}
