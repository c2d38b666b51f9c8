/*
 * Takes AuthViewModel from LogoutActivity's scope with that activity's factory, so the view model
 * outlives a recreated fragment. The fragment observes logoutLv and calls logout only on its first
 * creation or on a retry tap.
 */
package com.auth.presentation

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.auth.AuthViewModel
import com.belvibex.domain.Result
import com.belvibex.verticals.cars.databinding.LogoutPageBinding
import com.google.android.material.snackbar.Snackbar
import pl.otomoto.R

/**
 * Signs the user out as soon as it shows; the activity finishes with RESULT_OK once the session has
 * ended, or the user may retry after an error.
 */
class LogoutFragment : Fragment() {

    private lateinit var binding: LogoutPageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LogoutPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Precondition: the host must be LogoutActivity, whose vmFactory builds the view model.
        val activity = requireActivity() as LogoutActivity
        val authVm = ViewModelProvider(activity, activity.vmFactory)[AuthViewModel::class.java]
        authVm.logoutLv.observe(viewLifecycleOwner) { result ->
            binding.progress.visibility = View.GONE
            when (result) {
                is Result.Success -> {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                is Result.Error -> Snackbar.make(view, R.string.logout_error, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.logout_retry) {
                        binding.progress.visibility = View.VISIBLE
                        authVm.logout()
                    }
                    .show()
            }
        }
        // After recreation the new observer gets logoutLv's latest value again, so logout is not
        // started a second time.
        if (savedInstanceState == null) {
            authVm.logout()
        }
    }
}
