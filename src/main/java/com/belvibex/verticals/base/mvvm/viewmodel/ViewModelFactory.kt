package com.belvibex.verticals.base.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds a ViewModel from the injected class-to-provider map, so only registered ViewModel classes
 * can be created.
 */
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Query the registry for the provider of the exact class
        var viewModelProvider = creators[modelClass]

        if (viewModelProvider == null) {
            // Fall back to the first registered subclass of the requested class
            for ((s, provider) in creators) {
                // If several registered classes are subclasses of modelClass, the map's iteration
                // order decides which one wins.
                if (modelClass == s || modelClass.isAssignableFrom(s)) {
                    viewModelProvider = provider
                    break
                }
            }
        }

        // Fail cleanly that ViewModel not registered
        if (viewModelProvider == null) throw IllegalArgumentException("Unknown model class $modelClass")

        // Try to create the ViewModel
        try {
            // Provider errors come back wrapped in RuntimeException.
            @Suppress("UNCHECKED_CAST")
            return viewModelProvider!!.get() as T
        } catch (e: Exception) {
            // Rethrow
            throw RuntimeException(e)
        }
    }
}
