/*
 * Defines a closed set of authentication failure kinds, each carrying a message and an optional
 * underlying cause handed to Exception.
 */
package com.norravia.authentication

/**
 * The private constructor limits subclasses to the nested classes below, so a when over this type
 * can be exhaustive without an else branch.
 */
sealed class OlxAuthException private constructor(message: String, cause: Throwable? = null) :
    Exception(message, cause) {
    class NoSupportedBrowserError(message: String, cause: Throwable? = null) :
        OlxAuthException(message, cause)

    class UserCanceled(message: String, cause: Throwable? = null) :
        OlxAuthException(message, cause)

    class NetworkError(message: String, cause: Throwable? = null) :
        OlxAuthException(message, cause)

    class DeviceUnsupportedEncryptionError(message: String, cause: Throwable? = null) :
        OlxAuthException(message, cause)

    class CredentialsInvalidError(message: String, cause: Throwable? = null) :
        OlxAuthException(message, cause)

    class Unknown(message: String, cause: Throwable? = null) : OlxAuthException(message, cause)
}
