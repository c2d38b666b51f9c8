/*
 * Creates ViewerMapper objects, which need no dependencies, so one shared factory suffices.
 * create() returns the instance held by InstanceHolder, and get() still builds a new mapper on
 * each call.
 */
package com.belvibex.auth.viewer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ViewerMapper_Factory implements Factory<ViewerMapper> {
  @Override
  public ViewerMapper get() {
    return newInstance();
  }

  public static ViewerMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ViewerMapper newInstance() {
    return new ViewerMapper();
  }

  /**
   * The nested holder defers creating the shared factory until first use, relying on Java class
   * initialization.
   */
  public static final class InstanceHolder {
    private static final ViewerMapper_Factory INSTANCE = new ViewerMapper_Factory();

    public static ViewerMapper_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
