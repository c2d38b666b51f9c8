/*
 * Dagger-generated factory for the LeadQualificationDatabase binding. get() takes a Context from
 * contextProvider and passes it to the module, which calls LeadQualificationDatabase.getInstance;
 * a null return throws instead of entering the graph. ScopeMetadata names MessagingScope, so the
 * component holds one result per component instance, while this class stores only the module and
 * the Context provider.
 */
package com.belvibex.messaging.wiring.leadqualification;

import android.content.Context;
import com.belvibex.infrastructure.db.messaging.leadqualification.LeadQualificationDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.belvibex.messaging.wiring.MessagingScope")
@QualifierMetadata
@DaggerGenerated
public final class LeadQualificationDbModule_ProvideLeadQualificationDatabaseFactory implements Factory<LeadQualificationDatabase> {
  private final LeadQualificationDbModule module;

  private final Provider<Context> contextProvider;

  public LeadQualificationDbModule_ProvideLeadQualificationDatabaseFactory(LeadQualificationDbModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LeadQualificationDatabase get() {
    // The Context is resolved on every call, so an unscoped use would run getInstance again each
    // time.
    return provideLeadQualificationDatabase(module, contextProvider.get());
  }

  public static LeadQualificationDbModule_ProvideLeadQualificationDatabaseFactory create(LeadQualificationDbModule module, Provider<Context> contextProvider) {
    return new LeadQualificationDbModule_ProvideLeadQualificationDatabaseFactory(module, contextProvider);
  }

  public static LeadQualificationDatabase provideLeadQualificationDatabase(LeadQualificationDbModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLeadQualificationDatabase(context));
  }
}
