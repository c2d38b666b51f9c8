/*
 * Base view contract giving presenters an Android Context for resources and activities.
 */
package com.belvibex.verticals.base.fragments.postad.success;

import android.content.Context;

/**
 * Base MVP View.
 */
public interface MvpView {

    Context getContext();
}
