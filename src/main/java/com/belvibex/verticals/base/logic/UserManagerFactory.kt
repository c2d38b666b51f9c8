package com.belvibex.verticals.base.logic

import android.content.Context
import com.belvibex.auth.AuthManager
import com.common.featureflag.FeatureFlag

/**
 * Makes the one [UserManager] of the process on first use and gives it back afterwards.
 */
class UserManagerFactory private constructor() {

    @Volatile
    private var userManager: UserManager? = null

    @Synchronized
    fun getUserManager(context: Context, featureFlag: FeatureFlag, authManager: AuthManager): UserManager =
        userManager ?: UserManager(context.applicationContext, featureFlag, authManager).also { userManager = it }

    companion object {
        private val instance = UserManagerFactory()

        @JvmStatic
        fun getInstance(): UserManagerFactory = instance
    }
}
