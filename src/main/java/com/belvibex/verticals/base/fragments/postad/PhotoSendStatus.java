package com.belvibex.verticals.base.fragments.postad;

/**
 * Enum describes status of photo uploading
 */
public enum PhotoSendStatus {
	/**
	 * Overall upload state of the photos; one of these three values applies at a time.
	 */
	AllPhotosSent,
	StillSendingPhotos,
	PhotosSendingError
}
