/*
 * Dagger module that builds media helpers from the Context: the system DownloadManager, and a
 * MessagingMediaService assembled from the download service, the upload response mapper and the
 * token provider. Both bindings are unscoped, so every injection repeats the lookup or the
 * construction.
 */
package com.belvibex.messaging.wiring.utils

import android.app.DownloadManager
import android.content.Context
import com.belvibex.infrastructure.media.AndroidDownloadService
import com.belvibex.infrastructure.media.ApolloUploadResponseMapper
import com.belvibex.messaging.impl.utils.media.MessagingMediaServiceTokenProvider
import com.belvibex.messaging.media.MessagingMediaService
import dagger.Module
import dagger.Provides

@Module
class MediaModule {

    @Provides
    fun provideDownloadManager(context: Context): DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    @Provides
    fun provideMessagingMediaService(
        context: Context,
        downloadService: AndroidDownloadService,
        mapper: ApolloUploadResponseMapper,
        tokenProvider: MessagingMediaServiceTokenProvider,
    ): MessagingMediaService = MessagingMediaService(context, downloadService, mapper, tokenProvider)
}
