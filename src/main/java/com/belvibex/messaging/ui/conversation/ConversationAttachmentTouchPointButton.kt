/*
 * Attachment-source buttons, each carrying the lowercase name exposed through the
 * TrackingEnumParam interface.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.tracking.annotation.TrackingEnumParam

enum class ConversationAttachmentTouchPointButton(override val trackingName: String) :
    TrackingEnumParam {
    BROWSE_FILE("browse_file"),
    PHOTO_LIBRARY("photo_library"),
    TAKE_PICTURE("take_picture")
}
