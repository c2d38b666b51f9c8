/*
 * Builds ApolloUploadResponseMapper instances for Dagger. get() takes a Gson from gsonProvider and
 * hands it to newInstance, which calls the constructor directly. The empty scope metadata marks
 * the binding as unscoped, so each get() returns a new mapper.
 */
package com.belvibex.infrastructure.media;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApolloUploadResponseMapper_Factory implements Factory<ApolloUploadResponseMapper> {
  private final Provider<Gson> gsonProvider;

  public ApolloUploadResponseMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApolloUploadResponseMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static ApolloUploadResponseMapper_Factory create(Provider<Gson> gsonProvider) {
    return new ApolloUploadResponseMapper_Factory(gsonProvider);
  }

  /**
   * Can be called directly with any Gson, without going through the provider.
   */
  public static ApolloUploadResponseMapper newInstance(Gson gson) {
    return new ApolloUploadResponseMapper(gson);
  }
}
