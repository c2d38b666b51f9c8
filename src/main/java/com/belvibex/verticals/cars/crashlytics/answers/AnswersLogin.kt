/*
 * Logs a login event to Crashlytics Answers, sending the method as its enum constant name and
 * always marking it successful.
 */
package com.belvibex.verticals.cars.crashlytics.answers

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.LoginEvent

object AnswersLogin {

    enum class LoginMethod {
        SmartLock,
        Facebook,
        GooglePlus,
        UsernamePassword
    }

    fun trackLogin(loginMethod: LoginMethod) {
        // Renaming a LoginMethod constant changes the method string that is logged.
        Answers.getInstance().logLogin(LoginEvent().putMethod(loginMethod.name).putSuccess(true))
    }

}
