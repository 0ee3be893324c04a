package kh.org.nbc.bakongauth.data.storage

/**
 * Plain store for profile data, kept apart from Storage.
 */
interface StorageProfile : Storage
