/*
 * Supplies BuyerProfileSurveyVoteDao to Dagger by handing a BuyerProfileDatabase, taken from a
 * provider, to BuyersProfileDbModule.provideBuyerProfileSurveyVoteDao. The DAO is built from
 * whatever database that provider returns, so the database binding must be resolvable before get()
 * is called. The static helper rejects a null DAO from the module.
 */
package com.belvibex.messaging.wiring.profile.buyer;

import com.belvibex.infrastructure.db.messaging.buyerprofile.BuyerProfileDatabase;
import com.belvibex.infrastructure.db.messaging.buyerprofile.survey.BuyerProfileSurveyVoteDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.belvibex.messaging.wiring.MessagingScope")
@QualifierMetadata
@DaggerGenerated
public final class BuyersProfileDbModule_ProvideBuyerProfileSurveyVoteDaoFactory implements Factory<BuyerProfileSurveyVoteDao> {
  private final BuyersProfileDbModule module;

  /**
   * The database is requested only when get() runs, not when the factory is built.
   */
  private final Provider<BuyerProfileDatabase> dbProvider;

  public BuyersProfileDbModule_ProvideBuyerProfileSurveyVoteDaoFactory(
      BuyersProfileDbModule module, Provider<BuyerProfileDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BuyerProfileSurveyVoteDao get() {
    return provideBuyerProfileSurveyVoteDao(module, dbProvider.get());
  }

  public static BuyersProfileDbModule_ProvideBuyerProfileSurveyVoteDaoFactory create(
      BuyersProfileDbModule module, Provider<BuyerProfileDatabase> dbProvider) {
    return new BuyersProfileDbModule_ProvideBuyerProfileSurveyVoteDaoFactory(module, dbProvider);
  }

  public static BuyerProfileSurveyVoteDao provideBuyerProfileSurveyVoteDao(
      BuyersProfileDbModule instance, BuyerProfileDatabase db) {
    // A null DAO from the module throws a NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBuyerProfileSurveyVoteDao(db));
  }
}
