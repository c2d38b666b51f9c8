/*
 * Supplies BuyerProfileDatabase to Dagger by delegating to
 * BuyersProfileDbModule.provideBuyerProfileDatabase with a Context drawn from a provider. get()
 * resolves the Context on each call and passes it to the static helper, which rejects a null
 * result from the module. The MessagingScope metadata marks the binding as scoped, and this class
 * itself keeps no cached database.
 */
package com.belvibex.messaging.wiring.profile.buyer;

import android.content.Context;

import com.belvibex.infrastructure.db.messaging.buyerprofile.BuyerProfileDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.belvibex.messaging.wiring.MessagingScope")
@QualifierMetadata
@DaggerGenerated
public final class BuyersProfileDbModule_ProvideBuyerProfileDatabaseFactory implements Factory<BuyerProfileDatabase> {
  private final BuyersProfileDbModule module;

  private final Provider<Context> contextProvider;

  public BuyersProfileDbModule_ProvideBuyerProfileDatabaseFactory(BuyersProfileDbModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BuyerProfileDatabase get() {
    // The Context is requested only here, so each get() invokes the module method again.
    return provideBuyerProfileDatabase(module, contextProvider.get());
  }

  public static BuyersProfileDbModule_ProvideBuyerProfileDatabaseFactory create(
      BuyersProfileDbModule module, Provider<Context> contextProvider) {
    return new BuyersProfileDbModule_ProvideBuyerProfileDatabaseFactory(module, contextProvider);
  }

  public static BuyerProfileDatabase provideBuyerProfileDatabase(BuyersProfileDbModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, instead
    // of letting null reach injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideBuyerProfileDatabase(context));
  }
}
