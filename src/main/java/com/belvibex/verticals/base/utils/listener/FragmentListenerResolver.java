package com.belvibex.verticals.base.utils.listener;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Finds who listens to a fragment: its target fragment, then its parent fragments from the nearest
 * out, then its activity; the first that implements the listener type wins.
 */
public final class FragmentListenerResolver {

    private FragmentListenerResolver() {
    }

    @Nullable
    @SuppressWarnings("deprecation")
    public static <T> T resolve(Fragment fragment, Class<T> listenerClass) {
        Fragment target = fragment.getTargetFragment();
        if (listenerClass.isInstance(target)) {
            return listenerClass.cast(target);
        }
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (listenerClass.isInstance(parent)) {
                return listenerClass.cast(parent);
            }
        }
        if (listenerClass.isInstance(fragment.getActivity())) {
            return listenerClass.cast(fragment.getActivity());
        }
        return null;
    }

    @Nullable
    public static <T> T findListener(Fragment fragment, Class<T> listenerClass) {
        return resolve(fragment, listenerClass);
    }
}
