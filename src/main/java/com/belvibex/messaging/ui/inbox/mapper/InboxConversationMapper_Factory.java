/*
 * Supplies InboxConversationMapper instances to Dagger through a stateless Factory. get() and the
 * static newInstance() each build a fresh mapper with the no-argument constructor. create() hands
 * back one shared factory object held in the nested holder class.
 */
package com.belvibex.messaging.ui.inbox.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InboxConversationMapper_Factory implements Factory<InboxConversationMapper> {
  @Override
  public InboxConversationMapper get() {
    // Nothing is cached, so every call yields a new mapper.
    return newInstance();
  }

  public static InboxConversationMapper_Factory create() {
    // The same holder instance is returned on each call, which works because the factory keeps no
    // state.
    return InstanceHolder.INSTANCE;
  }

  public static InboxConversationMapper newInstance() {
    return new InboxConversationMapper();
  }

  public static final class InstanceHolder {
    private static final InboxConversationMapper_Factory INSTANCE = new InboxConversationMapper_Factory();

    public static InboxConversationMapper_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
