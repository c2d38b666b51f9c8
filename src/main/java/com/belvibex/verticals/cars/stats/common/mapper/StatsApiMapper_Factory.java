/*
 * Supplies StatsApiMapper instances through Dagger's Factory interface. The factory itself is one
 * shared object, created in InstanceHolder on the first create call. Each get or newInstance still
 * returns a new mapper, because no scope is set.
 */
package com.belvibex.verticals.cars.stats.common.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatsApiMapper_Factory implements Factory<StatsApiMapper> {
  @Override
  public StatsApiMapper get() {
    return newInstance();
  }

  public static StatsApiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatsApiMapper newInstance() {
    return new StatsApiMapper();
  }

  public static final class InstanceHolder {
    private static final StatsApiMapper_Factory INSTANCE = new StatsApiMapper_Factory();

    private InstanceHolder() {
    }
  }
}
