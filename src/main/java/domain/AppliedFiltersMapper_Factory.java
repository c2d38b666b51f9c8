/*
 * Supplies AppliedFiltersMapper objects, which need no dependencies. create always hands out the
 * one factory kept in InstanceHolder, while get and newInstance build a new mapper on every call.
 */
package domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AppliedFiltersMapper_Factory implements Factory<AppliedFiltersMapper> {
  // Returns the shared factory and allocates nothing, so repeated create calls give the same
  // object.
  public static AppliedFiltersMapper_Factory create() {
    return AppliedFiltersMapper_Factory.InstanceHolder.getInstance();
  }

  public static AppliedFiltersMapper newInstance() {
    return new AppliedFiltersMapper();
  }

  @Override
  public AppliedFiltersMapper get() {
    // No caching: each get constructs another AppliedFiltersMapper.
    return newInstance();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes the holder class once, on the first getInstance call, so this field is
     * assigned exactly once.
     */
    private static final AppliedFiltersMapper_Factory INSTANCE = new AppliedFiltersMapper_Factory();

    public static AppliedFiltersMapper_Factory getInstance() {
      return INSTANCE;
    }

    /**
     * Private so the holder is never instantiated; only its static members are used.
     */
    private InstanceHolder() {}
  }
}
