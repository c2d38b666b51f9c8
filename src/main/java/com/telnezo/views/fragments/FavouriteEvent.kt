/*
 * One-off UI events: show the login wall or the remove-all confirmation dialog.
 */
package com.telnezo.views.fragments

sealed interface FavouriteEvent {

    object ShowLoginWall : FavouriteEvent
    object ShowRemoveAllDialog : FavouriteEvent
}
