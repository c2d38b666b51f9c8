/*
 * Generated-style navigation helper that exposes the nav graph action from AboutView as
 * NavDirections without arguments.
 */
package com.belvibex.verticals.base.about.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.otomoto.R

class AboutViewDirections private constructor() {
  companion object {
    fun actionAboutViewToAboutDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_aboutView_to_aboutDetailsFragment)
  }
}
