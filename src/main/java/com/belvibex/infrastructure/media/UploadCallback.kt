/*
 * Receives the outcome of an upload call and reports it as a MediaService.UploadStatus through the
 * onSuccess or onFailure lambdas given at construction. Transport errors, unparseable bodies and
 * any exception while handling the response all become an Error tagged with the upload id. Only a
 * parsed body with data becomes a Success, carrying the server filename, the origin link and the
 * caller's preview, mimeType and fileName.
 */
package com.belvibex.infrastructure.media

import com.belvibex.infrastructure.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class UploadCallback(private val id: String, private val fileName: String, private val mimeType: String, private val preview: MediaService.UploadStatus.Success.Preview, private val mapper: ApolloUploadResponseMapper,
                     private val onSuccess: (MediaService.UploadStatus) -> Any, private val onFailure: (MediaService.UploadStatus) -> Any
) : Callback {
    private fun logError(error: Exception) {
        Logger.logException(
            error,
            mapOf(Pair("domain", "apollo"))
        )
    }

    override fun onFailure(call: Call, e: IOException) {
        var errorMsg = ""
        if (!e.message.isNullOrEmpty()) {
            errorMsg = e.message.orEmpty()
        }
        e.printStackTrace()
        logError(e)
        // With one argument this call resolves to the constructor lambda, not this override, so
        // the failure reaches the caller.
        onFailure(MediaService.UploadStatus.Error(id, errorMsg))
    }


    override fun onResponse(call: Call, response: Response) {
        try {
            // The HTTP status is not checked. Any body goes through the mapper, or an empty string
            // when there is no body.
            val apolloResponse = mapper.map(response.body?.string() ?: "")
            if(apolloResponse?.data != null) {
                val apolloData = apolloResponse.data.filename
                val apolloLink = apolloResponse.links.getOrigin()
                onSuccess(MediaService.UploadStatus.Success(id, apolloData, apolloLink, preview, mimeType, fileName))
            }else{
                val error = Exception("the mapper does not work")
                logError(error)
                onFailure(MediaService.UploadStatus.Error(id, error.message?:""))
            }
        } catch (error: Exception) {
            error.printStackTrace()
            logError(error)
            onFailure(MediaService.UploadStatus.Error(id, error.message?:""))
        }
    }
}
