package com.belviria.presentation.viewmodel

import androidx.lifecycle.ViewModel
import belvibex.ds.widgets.selecttree.repository.SelectTreeWidgetRepository
import javax.inject.Inject

/**
 * Holds what the posting form's widgets load their choices from; the select-tree widgets (parts
 * categories) browse widgetTreeRepository.
 */
class WidgetViewModel @Inject constructor(
    val widgetTreeRepository: SelectTreeWidgetRepository
) : ViewModel()
