/*
 * Parcelable sealed hierarchy of actions whose only subclass is Archived, a parcelized marker.
 */
package com.belvibex.messaging.ui.conversation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Actions : Parcelable {

    @Parcelize
    class Archived : Actions()
}
