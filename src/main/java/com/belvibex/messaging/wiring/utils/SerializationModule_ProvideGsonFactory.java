/*
 * Supplies the Gson instance from SerializationModule to Dagger. get() forwards to the static
 * provideGson, which calls the module and rejects a null result. The factory takes no other
 * inputs, so the Gson's configuration comes entirely from the module.
 */
package com.belvibex.messaging.wiring.utils;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.belvibex.messaging.wiring.MessagingScope")
@QualifierMetadata
@DaggerGenerated
public final class SerializationModule_ProvideGsonFactory implements Factory<Gson> {
  private final SerializationModule module;

  public SerializationModule_ProvideGsonFactory(SerializationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static SerializationModule_ProvideGsonFactory create(SerializationModule module) {
    return new SerializationModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(SerializationModule instance) {
    // Throws a NullPointerException if the module's provideGson returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
