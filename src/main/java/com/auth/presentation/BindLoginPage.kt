/*
 * Holds LoginPageBinding::bind as a private View-to-binding function value.
 */
package com.auth.presentation

import android.view.View
import com.belvibex.verticals.cars.databinding.LoginPageBinding

private val bindLoginPage: (View) -> LoginPageBinding = LoginPageBinding::bind
