package com.belvibex.verticals.cars.crashlytics.answers

import com.crashlytics.android.answers.b
import com.crashlytics.android.answers.u

object AnswersLogin {

    enum class LoginMethod {
        SmartLock,
        Facebook,
        GooglePlus,
        UsernamePassword
    }

    /**
     * The enum name is sent as the tracked value, so renaming a constant changes reported data.
     */
    fun trackLogin(loginMethod: LoginMethod) {
        b.c().a(u().a(loginMethod.name).a(true))
    }

}
