/*
 * Function object that always returns the fragment it was given.
 */
package com.auth.presentation

import androidx.fragment.app.Fragment

private class ViewModelsFragmentProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke() = fragment
}
