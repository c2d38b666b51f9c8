/*
 * Confirms a sign-up code with AuthViewModel. The code view's listener writes each edit into a
 * shared holder and enables the button only for a VALID code. Verify sends that code with the
 * e-mail from the activity intent and the password from the arguments. Confirm and resend each
 * observe their own LiveData through VerificationCodeResultObserver, with index 0 and 1. After
 * success, onConfirmed swaps the layout to the welcome state and rewires the button.
 */
package com.auth.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.amplifyframework.auth.AuthException
import com.auth.AuthViewModel
import com.auth.views.VerificationCodeView
import com.belvibex.domain.Result
import com.belvibex.domain.auth.Email
import com.belvibex.domain.auth.Password
import com.belvibex.domain.auth.VerificationCode
import com.belvibex.verticals.cars.databinding.VerificationPageLayoutBinding
import com.belvibex.verticals.cars.startup.viewmodel.handler.HomepageEntryPoint
import com.google.android.material.snackbar.Snackbar
import com.miratra.setBackgroundColor
import com.miratra.setTextColor
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import pl.otomoto.R

/**
 * Confirms a new account with the 6-digit code mailed at sign-up: the user types it or opens the
 * mail's link (the code arrives filled in), may ask for a new one, and once confirmed (and signed
 * in) sees the welcome panel; continue leaves the screen.
 */
class VerificationCodeFragment : DaggerFragment() {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var homepageEntryPoint: HomepageEntryPoint

    private val authVm by viewModels<AuthViewModel> { vmFactory }

    private lateinit var binding: VerificationPageLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VerificationPageLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A mutable holder shared by the listener and the verify click, so the click confirms the
        // latest typed value; it starts empty.
        val code = Ref.ObjectRef<String>().apply { element = "" }
        // Resets to the entry state on each view creation: the welcome parts are hidden, and the
        // button is titled verify and stays off until the code is VALID.
        binding.successContainer.visibility = View.GONE
        binding.welcomeTitle.visibility = View.GONE
        binding.continueBtn.setTitle(R.string.auth_verify)
        binding.continueBtn.isEnabled = false
        binding.continueBtn.setOnClickListener { onVerifyClick(this, code, it) }
        binding.newCodeBtn.setOnClickListener {
            // Each tap starts a new resend request and adds an observer tied to the view's
            // lifecycle.
            authVm.resendCode().observe(viewLifecycleOwner, VerificationCodeResultObserver(this, 1))
        }
        // Every edit stores the value, clears a shown error and enables the button only for
        // State.VALID, so a partial code cannot be submitted.
        binding.verificationView.listener = { state, value ->
            code.element = value
            binding.verificationView.showError(false)
            binding.continueBtn.isEnabled = state == VerificationCodeView.State.VALID
        }
        // A code handed over in the arguments under args_code goes into the code view at each view
        // creation.
        arguments?.getString("args_code")?.let(::setCode)
        // The page view is tracked once, not again after recreation.
        if (savedInstanceState == null) {
            authVm.trackVerificationPageView()
        }
    }

    /** Fills in the code of a link opened while the screen shows. */
    fun setCode(code: String) {
        binding.verificationView.setCode(code)
    }

    private fun confirm(code: String) {
        // A code that the VerificationCode constructor rejects by throwing is marked on the code
        // view, and nothing is sent.
        val verificationCode = runCatching { VerificationCode(code) }.getOrNull()
            ?: return binding.verificationView.showError(true)
        val args = requireArguments()
        // A missing e-mail or password becomes an empty string.
        val email = Email.create(requireActivity().intent.getStringExtra("email_key").orEmpty())
        val password = Password(args.getString("password_key").orEmpty())
        // onFirstResultChanged turns progress off on either result.
        binding.continueBtn.showProgress(true)
        authVm.confirmSignUp(email, password, verificationCode)
            .observe(viewLifecycleOwner, VerificationCodeResultObserver(this, 0))
    }

    /**
     * The form parts hide, the success panel shows, and the button, now always enabled, gets a
     * listener that replaces the verify one.
     */
    private fun onConfirmed() {
        binding.title.visibility = View.GONE
        binding.message.visibility = View.GONE
        binding.verificationView.visibility = View.GONE
        binding.newCodeBtn.visibility = View.GONE
        binding.successContainer.visibility = View.VISIBLE
        binding.welcomeTitle.visibility = View.VISIBLE
        binding.continueBtn.setTitle(R.string.auth_continue)
        binding.continueBtn.isEnabled = true
        binding.continueBtn.setOnClickListener {
            val activity = requireActivity()
            // When the arguments ask for it, the homepage opens first; without the flag getBoolean
            // gives false and the activity just finishes.
            if (requireArguments().getBoolean("intent_open_main_activity ")) {
                homepageEntryPoint(activity)
            }
            activity.finish()
        }
    }

    private fun snackbar(message: Int, background: Int) {
        // Text is always white; background is the colour callers pass, for example green_900 for a
        // resent code.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).apply {
            setTextColor(Color.WHITE)
            setBackgroundColor(background)
        }.show()
    }

    companion object {

        @JvmStatic
        fun onVerifyClick(fragment: VerificationCodeFragment, code: Ref.ObjectRef<*>, view: View) {
            // A holder value that is not a String is confirmed as an empty code.
            fragment.confirm(code.element as? String ?: "")
        }

        /** The confirmation: a wrong code is marked on the code, other failures in a snackbar. */
        @JvmStatic
        fun onFirstResultChanged(fragment: VerificationCodeFragment, result: Result<*>) {
            // Progress ends for success and error alike, before the result is handled.
            fragment.binding.continueBtn.showProgress(false)
            when (result) {
                is Result.Success -> fragment.onConfirmed()
                is Result.Error -> when (result.exception) {
                    is AuthException.CodeMismatchException -> fragment.binding.verificationView.showError(true)
                    is AuthException.CodeExpiredException -> fragment.snackbar(R.string.auth_code_expired, R.color.general_error_color)
                    else -> fragment.snackbar(R.string.auth_verification_error, R.color.general_error_color)
                }
            }
        }

        /** The resend request. */
        @JvmStatic
        fun onSecondResultChanged(fragment: VerificationCodeFragment, result: Result<*>) {
            // Success and failure differ only in message and colour; the code view is left as it
            // is.
            when (result) {
                is Result.Success -> fragment.snackbar(R.string.auth_code_resent, R.color.green_900)
                is Result.Error -> fragment.snackbar(R.string.auth_code_resend_error, R.color.general_error_color)
            }
        }
    }
}
