/*
 * Supplies the kotlinx.serialization Json instance from SerializationModule to Dagger. get() calls
 * the static provideJson, which invokes the module's method and fails on a null result. Nothing is
 * cached in the factory, so each get() calls the module again.
 */
package com.belvibex.messaging.wiring.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

@ScopeMetadata("com.belvibex.messaging.wiring.MessagingScope")
@QualifierMetadata
@DaggerGenerated
public final class SerializationModule_ProvideJsonFactory implements Factory<Json> {
  private final SerializationModule module;

  public SerializationModule_ProvideJsonFactory(SerializationModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    return provideJson(module);
  }

  public static SerializationModule_ProvideJsonFactory create(SerializationModule module) {
    return new SerializationModule_ProvideJsonFactory(module);
  }

  public static Json provideJson(SerializationModule instance) {
    // Null from the module raises a NullPointerException here, so callers never receive a null
    // Json.
    return Preconditions.checkNotNullFromProvides(instance.provideJson());
  }
}
