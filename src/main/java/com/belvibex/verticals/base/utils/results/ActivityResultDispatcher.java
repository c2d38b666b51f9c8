package com.belvibex.verticals.base.utils.results;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Hands an activity result a fragment received on to its child fragments, which the framework
 * does not reach when the request was started by a nested fragment.
 */
public final class ActivityResultDispatcher {

    private ActivityResultDispatcher() {
    }

    public static void dispatch(Fragment fragment, int requestCode, int resultCode, Intent data) {
        if (!fragment.isAdded()) {
            return;
        }
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child != null) {
                child.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
