package com.belvibex.verticals.base.activities;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Common base of the legacy AppCompat screens. It is a dagger activity, so the screens' generated
 * member injectors set its android injector, and the screens' fragments can ask it for injection.
 */
public abstract class BaseActivity extends DaggerAppCompatActivity {
}
