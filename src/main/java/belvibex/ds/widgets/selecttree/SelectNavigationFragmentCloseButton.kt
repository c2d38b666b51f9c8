/*
 * Makes the close button dismiss all dialogs through widgetListener.
 */
package belvibex.ds.widgets.selecttree

internal suspend fun SelectNavigationFragment.initCloseButton() {
    close_dialog_button.setOnClickListener {
        widgetListener.dismissAllDialogs()
    }
}
