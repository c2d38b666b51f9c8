/*
 * Dagger-generated factory for the DownloadManager binding. get() resolves a Context, and
 * MediaModule then asks that Context for the download system service. The static helper throws if
 * the result is null rather than letting it into the graph. Because the binding is unscoped, the
 * factory repeats the lookup on each get().
 */
package com.belvibex.messaging.wiring.utils;

import android.app.DownloadManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  public MediaModule_ProvideDownloadManagerFactory(MediaModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadManager get() {
    // The Context comes from contextProvider at call time, so the service is looked up from
    // whichever Context the graph currently supplies.
    return provideDownloadManager(module, contextProvider.get());
  }

  public static MediaModule_ProvideDownloadManagerFactory create(MediaModule module, Provider<Context> contextProvider) {
    return new MediaModule_ProvideDownloadManagerFactory(module, contextProvider);
  }

  public static DownloadManager provideDownloadManager(MediaModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadManager(context));
  }
}
