package com.belviria.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belviria.domain.SectionId

/** The posting screen's count of valid fields per section opened on its own page. */
class CounterViewModel : ViewModel() {
    val counter = MutableLiveData<Pair<SectionId, Int>>()
}
