package com.belvibex.verticals.cars.ad.detail

/**
 * State of data handed to a screen: loading, loaded, or failed.
 */
sealed class ViewState<out T> {
    object Loading : ViewState<Nothing>()

    data class Success<T>(val data: T) : ViewState<T>()

    data class Error(val exception: Exception) : ViewState<Nothing>()
}
