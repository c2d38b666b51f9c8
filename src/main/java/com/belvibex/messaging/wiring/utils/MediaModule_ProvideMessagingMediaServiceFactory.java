/*
 * Dagger-generated factory for MessagingMediaService, which needs four dependencies: a Context,
 * the Android download service, the upload response mapper and the media service token provider.
 * Each is held as its own Provider field and resolved only when get() runs, so building this
 * factory constructs none of them. Because the binding is unscoped, each get() resolves all four
 * and constructs a new MessagingMediaService.
 */
package com.belvibex.messaging.wiring.utils;

import android.content.Context;
import com.belvibex.infrastructure.media.AndroidDownloadService;
import com.belvibex.infrastructure.media.ApolloUploadResponseMapper;
import com.belvibex.messaging.impl.utils.media.MessagingMediaServiceTokenProvider;
import com.belvibex.messaging.media.MessagingMediaService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaModule_ProvideMessagingMediaServiceFactory implements Factory<MessagingMediaService> {
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AndroidDownloadService> downloadServiceProvider;

  private final Provider<ApolloUploadResponseMapper> mapperProvider;

  private final Provider<MessagingMediaServiceTokenProvider> tokenProviderProvider;

  public MediaModule_ProvideMessagingMediaServiceFactory(MediaModule module, Provider<Context> contextProvider, Provider<AndroidDownloadService> downloadServiceProvider, Provider<ApolloUploadResponseMapper> mapperProvider, Provider<MessagingMediaServiceTokenProvider> tokenProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.downloadServiceProvider = downloadServiceProvider;
    this.mapperProvider = mapperProvider;
    this.tokenProviderProvider = tokenProviderProvider;
  }

  @Override
  public MessagingMediaService get() {
    // The four get() calls run left to right in argument order, so the Context is resolved first,
    // then the download service, the mapper and the token provider; this order must match the
    // module method's parameters.
    return provideMessagingMediaService(module, contextProvider.get(), downloadServiceProvider.get(), mapperProvider.get(), tokenProviderProvider.get());
  }

  public static MediaModule_ProvideMessagingMediaServiceFactory create(MediaModule module, Provider<Context> contextProvider, Provider<AndroidDownloadService> downloadServiceProvider, Provider<ApolloUploadResponseMapper> mapperProvider, Provider<MessagingMediaServiceTokenProvider> tokenProviderProvider) {
    return new MediaModule_ProvideMessagingMediaServiceFactory(module, contextProvider, downloadServiceProvider, mapperProvider, tokenProviderProvider);
  }

  /**
   * The parameters follow the module method's declared order, so reordering them in MediaModule
   * changes this signature and every caller of it.
   */
  public static MessagingMediaService provideMessagingMediaService(MediaModule instance, Context context, AndroidDownloadService downloadService, ApolloUploadResponseMapper mapper, MessagingMediaServiceTokenProvider tokenProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessagingMediaService(context, downloadService, mapper, tokenProvider));
  }
}
