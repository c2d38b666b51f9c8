/*
 * Callbacks for photo transfers: download success or failure, plus per-photo upload queueing,
 * start, progress and result, each keyed by photo id. The result carries either the upload
 * response or an error.
 */
package com.belvibex.verticals.base.fragments.postad;

import com.belvibex.verticals.base.data.net.responses.NewAdvertPhotoUploadResponse;
import com.belvibex.verticals.base.logic.result.LoadResult;

public interface PhotoUpAndDownloadStateListener {

	void onPhotosDownloaded();

	void onPhotosDownloadedError();

	void onPhotoUploaded(String photoId, LoadResult<NewAdvertPhotoUploadResponse> photoResult, boolean first);

	void onPhotoUploadStart(String photoId);

	void onPhotoUploadProgressChange(String photoId, double progress);

	void onPhotoWaitingInUploadQueue(String photoId);

}
