/*
 * Drives the three sign-up steps through AmplifyProxy and amplifyCall, and returns every outcome
 * as a Result, with any Exception caught. signUp registers the account with e-mail and consent
 * attributes. confirmSignUp checks the code and then delegates to SignInService. resendCode reuses
 * the address that signUp recorded. pendingEmail is the only state shared between the calls, so
 * resendCode only works after a successful signUp and before a successful confirmation.
 */
package com.belvibex.infrastructure.auth

import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.belvibex.domain.Result
import com.belvibex.domain.auth.AuthenticationException
import com.belvibex.domain.auth.Credentials
import com.belvibex.domain.auth.Email
import com.belvibex.domain.auth.ErrorCode
import com.belvibex.domain.auth.Password
import com.belvibex.domain.auth.SignInService
import com.belvibex.domain.auth.SignUpDto
import com.belvibex.domain.auth.SignUpService
import com.belvibex.domain.auth.VerificationCode
import javax.inject.Inject

/**
 * Creates a Cognito account for an e-mail address; the code sent to it confirms the account, which
 * is then signed in. The address of the last sign-up is kept for resending the code.
 */
class SignUpServiceImpl @Inject constructor(
    private val amplifyProxy: AmplifyProxy,
    private val signInService: SignInService,
) : SignUpService {

    /**
     * Volatile, so an address set by signUp on one thread is visible to resendCode or
     * confirmSignUp running on another.
     */
    @Volatile
    private var pendingEmail: Email? = null

    override suspend fun signUp(dto: SignUpDto): Result<Boolean> = try {
        val email = dto.credentials.email
        // The e-mail attribute comes first, then one custom attribute per consent, each with the
        // string value "true"; a consent key "marketing" becomes the name "custom:marketing".
        val options = AuthSignUpOptions.builder()
            .userAttributes(
                listOf(AuthUserAttribute(AuthUserAttributeKey.email(), email.value)) +
                    dto.consents.map { AuthUserAttribute(AuthUserAttributeKey.custom(CONSENT_PREFIX + it.key), "true") }
            )
            .build()
        // The sign-up result is discarded; only a failure matters, and it arrives as a thrown
        // exception that is caught below.
        amplifyCall { onSuccess, onError ->
            amplifyProxy.signUp(email.value, dto.credentials.password.value, options, onSuccess, onError)
        }
        // Set only after Amplify accepted the sign-up, so a failed attempt keeps the previous
        // address.
        pendingEmail = email
        Result.Success(true)
    } catch (exception: Exception) {
        Result.Error(exception)
    }

    override suspend fun confirmSignUp(email: Email, password: Password, code: VerificationCode): Result<Boolean> = try {
        val result = amplifyCall { onSuccess, onError ->
            amplifyProxy.confirmSignUp(email.value, code.value, onSuccess, onError)
        }
        // An accepted code that still leaves sign-up steps open is reported as an UNKNOWN
        // authentication error.
        if (!result.isSignUpComplete) throw AuthenticationException(ErrorCode.UNKNOWN)
        // Cleared before signing in, so resendCode fails from here on even if the sign-in below
        // fails.
        pendingEmail = null
        // Its Result is returned as is, so a failed sign-in after a successful confirmation comes
        // back as an Error from confirmSignUp.
        signInService.signInWithCredentials(Credentials(email, password))
    } catch (exception: Exception) {
        Result.Error(exception)
    }

    override suspend fun resendCode(): Result<Boolean> = try {
        // Without a prior successful signUp there is no address, which is reported as an UNKNOWN
        // error.
        val email = pendingEmail ?: throw AuthenticationException(ErrorCode.UNKNOWN)
        amplifyCall { onSuccess, onError -> amplifyProxy.resendSignUpCode(email.value, onSuccess, onError) }
        Result.Success(true)
    } catch (exception: Exception) {
        Result.Error(exception)
    }

    private companion object {
        /**
         * Prepended to each consent key to form the attribute name.
         */
        const val CONSENT_PREFIX = "custom:"
    }
}
