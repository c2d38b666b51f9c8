package com.belvibex.verticals.base.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import pl.otomoto.R;

/**
 * A screen of the one fragment that createFragment gives, under the toolbar. The fragment is
 * added on a fresh start only; after recreation the fragment manager brings it back.
 */
public abstract class BaseFragmentActivity2 extends BaseActivity {

    public abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_fragment_container_with_toolbar);
        setSupportActionBar((Toolbar) findViewById(R.id.cars_toolbar));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_about, createFragment())
                    .commit();
        }
    }
}
