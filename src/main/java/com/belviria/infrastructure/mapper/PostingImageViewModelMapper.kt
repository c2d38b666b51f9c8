/*
 * Converts between the photo form's data and upload types: paths become Files, and upload statuses
 * become NewAdvertPhotoUploadResponse objects, later wrapped in a TaskResponse.
 */
package com.belviria.infrastructure.mapper

import com.belvibex.infrastructure.media.MediaService
import com.belvibex.verticals.base.data.net.responses.NewAdvertPhotoUploadResponse
import com.belvibex.verticals.base.data.net.responses.STATUS_ERROR
import com.belvibex.verticals.base.data.net.responses.STATUS_SUCCESS
import com.belvibex.verticals.base.logic.tasks.TaskResponse
import java.io.File

/**
 * Turns ImageViewModel's photo paths into files for the upload service, and the service's statuses into the photo
 * upload answers of the legacy upload (slot = the photo's one-based position).
 */
class PostingImageViewModelMapper {

    fun map(paths: List<String>): List<File> = paths.map(::File)

    /**
     * The zero-based index becomes the one-based slot, e.g. index 2 → slot "3"; all three URLs
     * take the uploaded URL.
     */
    fun mapNewAdvertPhotoSuccess(success: MediaService.UploadStatus.Success, index: Int) = NewAdvertPhotoUploadResponse(
        slot = (index + 1).toString(), url = success.url, thumbnailUrl = success.url, biggestUrl = success.url, imageId = success.apolloId,
    )

    /**
     * Sets the status on the given response and returns that same object, so it chains after a
     * builder.
     */
    fun mapNewAdvertPhotoUploadResponseSuccess(response: NewAdvertPhotoUploadResponse) = response.apply { status = STATUS_SUCCESS }

    /**
     * Only the slot and the error's message; no status is set here.
     */
    fun mapNewAdvertPhotoError(error: MediaService.UploadStatus.Error, index: Int) =
        NewAdvertPhotoUploadResponse(slot = (index + 1).toString()).apply { message = error.error }

    fun mapNewAdvertPhotoUploadResponseError(response: NewAdvertPhotoUploadResponse) = response.apply { status = STATUS_ERROR }

    fun mapNewAdvertPhotoUploadResponse(response: NewAdvertPhotoUploadResponse) =
        TaskResponse<NewAdvertPhotoUploadResponse>().apply { data = response }
}
