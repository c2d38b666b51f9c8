/*
 * Dagger-generated factory for the LeadQualificationDao binding. get() resolves the
 * LeadQualificationDatabase from dbProvider, then asks the module for the DAO and throws on a null
 * result. The ScopeMetadata naming MessagingScope tells the component to wrap this factory so that
 * one DAO is kept per component; the factory itself caches nothing.
 */
package com.belvibex.messaging.wiring.leadqualification;

import com.belvibex.infrastructure.db.messaging.leadqualification.LeadQualificationDao;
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
public final class LeadQualificationDbModule_ProvideBuyerProfileSurveyVoteDaoFactory implements Factory<LeadQualificationDao> {
  private final LeadQualificationDbModule module;

  private final Provider<LeadQualificationDatabase> dbProvider;

  public LeadQualificationDbModule_ProvideBuyerProfileSurveyVoteDaoFactory(LeadQualificationDbModule module, Provider<LeadQualificationDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public LeadQualificationDao get() {
    return provideBuyerProfileSurveyVoteDao(module, dbProvider.get());
  }

  public static LeadQualificationDbModule_ProvideBuyerProfileSurveyVoteDaoFactory create(LeadQualificationDbModule module, Provider<LeadQualificationDatabase> dbProvider) {
    return new LeadQualificationDbModule_ProvideBuyerProfileSurveyVoteDaoFactory(module, dbProvider);
  }

  /**
   * This static form can be called without a factory instance, taking the module and an already
   * built database; it carries the same null check as get().
   */
  public static LeadQualificationDao provideBuyerProfileSurveyVoteDao(LeadQualificationDbModule instance, LeadQualificationDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuyerProfileSurveyVoteDao(db));
  }
}
