/*
 * Pairs a card's display data with prebuilt notify, search and delete actions, each typed as any
 * SavedSearchAction.
 */
package com.belvibex.savedsearch.presentation

import com.belvibex.savedsearch.ui.SavedSearchCardModel

data class SavedSearchUiModel(val cardData: SavedSearchCardModel, val notifyAction:SavedSearchAction, val searchAction:SavedSearchAction, val deleteAction:SavedSearchAction)
