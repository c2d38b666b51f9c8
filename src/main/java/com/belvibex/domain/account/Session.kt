package com.belvibex.domain.account

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The signed-in user of this process, restored from [SessionStorage] by [init].
 */
@Singleton
class Session @Inject constructor(private val storage: SessionStorage) {

    interface SessionStorage {
        suspend fun delete(user: User)

        suspend fun fetch(): User?

        suspend fun save(user: User)
    }

    @Volatile
    private var currentUser: User? = null

    suspend fun init() {
        currentUser = storage.fetch()
    }

    fun getCurrentUser(): User? = currentUser

    /** The user just signed in (or read again from the auth service) becomes current and is stored. */
    suspend fun start(user: User) {
        storage.save(user)
        currentUser = user
    }

    /**
     * Ends the session: the stored user is deleted and no user is current any more.
     */
    suspend fun finish() {
        val user = currentUser ?: storage.fetch()
        currentUser = null
        user?.let { storage.delete(it) }
    }
}
