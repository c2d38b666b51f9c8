/*
 * Adapts a Kotlin no-argument callback into a fragment back-stack listener. The type code chooses
 * which static helper invokes the callback on each back-stack change: type 0 goes through
 * SinglePaneActivity, and any other value through SinglePaneFragment. The commit and start
 * notifications ignore the type and forward this adapter, the fragment and the flag to i_2.
 */
package com.belvibex.verticals.base.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.i_2;

import com.belvibex.verticals.base.fragments.SinglePaneFragment;

import kotlin.jvm.functions.Function0;

public final class BackStackChangedAdapter implements FragmentManager.OnBackStackChangedListener {
    public final Function0 callback;
    public final int type;

    public BackStackChangedAdapter(Function0 function0, int i) {
        this.type = i;
        this.callback = function0;
    }

    @Override
    public final void onBackStackChanged() {
        // Only this notification uses the stored callback, and it runs once per change to the back
        // stack.
        switch (this.type) {
            case 0:
                SinglePaneActivity.invokeBackStackCallback(this.callback);
                return;
            default:
                SinglePaneFragment.invokeFunction(this.callback);
                return;
        }
    }

    @Override
    public final void onBackStackChangeCommitted(Fragment fragment, boolean z) {
        // A switch with only a default branch behaves the same for every type code.
        switch (this.type) {
            default:
                i_2.a(this, fragment, z);
                return;
        }
    }

    @Override
    public final void onBackStackChangeStarted(Fragment fragment, boolean z) {
        switch (this.type) {
            default:
                i_2.b(this, fragment, z);
                return;
        }
    }
}
