/*
 * Kotlin one-argument function that casts its argument to TapTarget and returns whatever
 * ConversationFragment$10.handleTapTarget returns.
 */
package com.evtavia.legacy.presentation.fragments;

import com.getkeepsafe.taptargetview.TapTarget;

import kotlin.jvm.functions.Function1;

public final class TapTargetFunction1 implements Function1 {
    @Override
    public final Object invoke(Object target) {
        return ConversationFragment$10.handleTapTarget((TapTarget) target);
    }
}
