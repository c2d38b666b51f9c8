/*
 * Persists a single signed-in user as JSON in secured key-value storage under one fixed key. Gson
 * converts the user to JSON on save and back on fetch, so every save overwrites the previous entry
 * and at most one user is kept.
 */
package com.belvibex.infrastructure.auth.db

import com.belvibex.domain.KeyValueStorage
import com.belvibex.domain.account.Session
import com.belvibex.domain.account.User
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject

@Instrumented
class PersistentSessionRepository @Inject constructor(
    val keyValueStorage: KeyValueStorage,
    val gson: Gson,
) : Session.SessionStorage {

    companion object {
        private const val KEY = "USER_KEY"
    }

    /**
     * The user argument is ignored: the single stored entry is removed whichever user is passed.
     */
    override suspend fun delete(user: User) {
        keyValueStorage.removeSecured(KEY)
    }

    override suspend fun fetch(): User? {
        return keyValueStorage.getSecured(KEY)?.let {
            // Unreadable or malformed JSON is logged and reported as null, so callers treat it the
            // same as having no stored session.
            return try {
                gson.fromJson(it, User::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }

    override suspend fun save(user: User) {
        keyValueStorage.putSecured(KEY, gson.toJson(user))
    }

}
