/*
 * Supplies RankingMapper instances through Dagger's Factory interface. create hands back one
 * shared factory held in InstanceHolder, while get and newInstance build a fresh mapper on every
 * call, since no scope is applied.
 */
package com.belvibex.verticals.cars.stats.common.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingMapper_Factory implements Factory<RankingMapper> {
  @Override
  public RankingMapper get() {
    return newInstance();
  }

  public static RankingMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RankingMapper newInstance() {
    return new RankingMapper();
  }

  public static final class InstanceHolder {
    private static final RankingMapper_Factory INSTANCE = new RankingMapper_Factory();

    private InstanceHolder() {
    }
  }
}
