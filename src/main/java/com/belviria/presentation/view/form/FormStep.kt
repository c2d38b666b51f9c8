/*
 * Parcelable holder for a form step's section specs and its step count.
 */
package com.belviria.presentation.view.form

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FormStep(val sections: List<SectionSpec>, val nrSteps: Int) : Parcelable
