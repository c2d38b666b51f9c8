/*
 * Models the four display modes, each tied to a fixed position; fromPos maps positions 0 to 3 back
 * and throws for any other value.
 */
package com.belvibex.messaging.ui.inbox.filters.legacy

sealed class DisplayByState(val pos: Int) {
	object All : DisplayByState(0)
	object Read : DisplayByState(1)
	object Unread : DisplayByState(2)
	object Favorite : DisplayByState(3)

	companion object {
		fun fromPos(pos: Int) = when (pos) {
			0 -> All
			1 -> Read
			2 -> Unread
			3 -> Favorite
			else -> error("Invalid position")
		}
	}
}
