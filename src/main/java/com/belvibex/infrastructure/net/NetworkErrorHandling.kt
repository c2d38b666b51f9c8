package com.belvibex.infrastructure.net

import com.belvibex.domain.exceptions.DomainException
import com.belvibex.domain.exceptions.NetworkErrorModel
import com.belvibex.domain.exceptions.NetworkErrors
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException

/**
 * Runs a network call; HTTP and I/O failures come out as [InfraException] with the domain cause.
 */
inline fun <T> wrapHttpErrorAsInfraErrorWithCause(call: () -> T): T {
    try {
        return call()
    } catch (e: HttpException) {
        throw InfraException(
            e,
            NetworkErrors.NetworkFailure(NetworkErrorModel(e.code(), e.message(), e.localizedMessage.orEmpty()))
        )
    } catch (e: UnknownHostException) {
        throw InfraException(e, NetworkErrors.NoInternet)
    } catch (e: ConnectException) {
        throw InfraException(e, NetworkErrors.NoInternet)
    } catch (e: SocketTimeoutException) {
        throw InfraException(e, NetworkErrors.NoInternet)
    } catch (e: IOException) {
        throw InfraException(e, NetworkErrors.IOError)
    }
}

/**
 * A coroutine handler that gives [InfraException]s' domain cause to [onError]; other exceptions
 * are not handled here and go on to the thread's handler.
 */
fun infraExceptionHandler(onError: (DomainException) -> Unit): CoroutineExceptionHandler =
    CoroutineExceptionHandler { _, throwable ->
        if (throwable is InfraException) {
            onError(throwable.exceptionCause)
        } else {
            throw throwable
        }
    }

@Suppress("DEPRECATION")
fun infrastructureExceptionHandler(onError: (Exception) -> Unit): CoroutineExceptionHandler =
    CoroutineExceptionHandler { _, throwable ->
        if (throwable is InfrastructureException || throwable is InfraException) {
            onError(throwable as Exception)
        } else {
            throw throwable
        }
    }
