/*
 * Supplies a Kotlin no-argument function whose invoke() delegates to a static provider on its
 * target. Type 0 casts the target to AdsFilteringActivity and any other type casts it to
 * LoadDataFragment, so a mismatched pair throws ClassCastException on invoke.
 */
package com.belvibex.verticals.base.activities;

import com.belvibex.verticals.base.fragments.LoadDataFragment;

import kotlin.jvm.functions.Function0;

public final class SwitchFunction0 implements Function0 {
    public final int type;
    public final Object target;

    public SwitchFunction0(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return AdsFilteringActivity.provideLazyValue((AdsFilteringActivity) this.target);
            default:
                return LoadDataFragment.provideLazyValue((LoadDataFragment) this.target);
        }
    }
}
