/*
 * Callback-based authentication contract covering init, login, refresh, logout and session
 * clearing; getViewer returns the current viewer directly while fetchViewer delivers one through a
 * callback.
 */
package com.belvibex.auth

import android.content.Context
import com.belvibex.auth.viewer.Viewer

interface AuthManager {
    fun init(callback: AuthManagerCallback<Viewer?>? = null)

    fun login(context: Context, callback: AuthManagerCallback<Viewer?>)

    fun refresh(callback: AuthManagerCallback<Viewer?>)

    fun logout(context: Context, callback: AuthManagerCallback<Unit>)

    fun clearSession()

    fun getViewer(): Viewer?

    fun fetchViewer(callback: AuthManagerCallback<Viewer?>)
}
