/*
 * Account sign-up: create it, confirm it with a verification code, resend the code; each returns
 * Result<Boolean>.
 */
package com.belvibex.domain.auth

import com.belvibex.domain.Result

interface SignUpService {
    suspend fun signUp(dto: SignUpDto): Result<Boolean>

    suspend fun confirmSignUp(email: Email, password: Password, code: VerificationCode): Result<Boolean>

    suspend fun resendCode(): Result<Boolean>
}
