/*
 * Hands out ContactSectionFactory objects, which need no dependencies. create() returns one shared
 * factory held in InstanceHolder, while get() makes a new ContactSectionFactory each time.
 */
package com.belviria.domain.strategies;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactSectionFactory_Factory implements Factory<ContactSectionFactory> {
  @Override
  public ContactSectionFactory get() {
    return newInstance();
  }

  public static ContactSectionFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactSectionFactory newInstance() {
    return new ContactSectionFactory();
  }

  // Nested holder so the shared factory is built only when the holder class is first initialized,
  // on first use of create().
  public static final class InstanceHolder {
    private static final ContactSectionFactory_Factory INSTANCE = new ContactSectionFactory_Factory();

    private InstanceHolder() {}
  }
}
