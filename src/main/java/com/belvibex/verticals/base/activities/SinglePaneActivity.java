/*
 * Subclasses supply the fragment through createFragment and shape the frame by overriding
 * hasToolbar, getHasElevation and the title getters. onCreate inflates the binding and adds an
 * attach listener. It then either commits a new fragment or finds the restored one in the
 * container. The toolbar and app bar are hidden unless hasToolbar is true; in that case the
 * container is padded down by the toolbar height. backEnabled controls both the back key and the
 * up arrow.
 */
package com.belvibex.verticals.base.activities;

import android.animation.AnimatorInflater;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.belvibex.verticals.cars.databinding.SinglePaneActivityBinding;
import com.views.ViewUtils;

import dagger.android.support.DaggerAppCompatActivity;
import pl.otomoto.R;

/**
 * Hosts the single fragment made by createFragment in its container, optionally below a toolbar.
 */
public abstract class SinglePaneActivity<T extends Fragment> extends DaggerAppCompatActivity {

    /**
     * The binding is set at the start of onCreate. getToolbar and the padding methods read it, so
     * they fail if called before that.
     */
    private SinglePaneActivityBinding db;
    @Nullable
    private T fragment;
    @Nullable
    private FragmentAttachListener fragmentAttachListener;
    /**
     * Starts true. Only setBackEnabled changes it; initToolbar and onBackPressed read it.
     */
    private boolean backEnabled = true;

    /**
     * Called on a fresh start only; after a restore the fragment manager re-adds the old one.
     */
    @NonNull
    public abstract T createFragment();

    public boolean hasToolbar() {
        return false;
    }

    public boolean getHasElevation() {
        return true;
    }

    /**
     * -1 means no resource, and getPageTitle is used instead.
     */
    public int getPageTitleRes() {
        return -1;
    }

    @NonNull
    public String getPageTitle() {
        return "";
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = SinglePaneActivityBinding.inflate(getLayoutInflater());
        setContentView(db.getRoot());
        // The listener is registered before the transaction, so the fragment made below is
        // reported too, if a listener is set by then. The field is read on each attach, so a
        // listener set later only sees later attaches.
        getSupportFragmentManager().addFragmentOnAttachListener((fragmentManager, attached) -> {
            if (fragmentAttachListener != null) {
                fragmentAttachListener.onFragmentAttached(attached);
            }
        });
        if (savedInstanceState == null) {
            fragment = createFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, fragment.getClass().getSimpleName())
                    .commit();
        } else {
            // The cast is unchecked, so whatever the container holds is taken as T. The result is
            // null if the container is empty.
            fragment = (T) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        // The app bar and the toolbar inside it get the same visibility.
        int visibility = hasToolbar() ? View.VISIBLE : View.GONE;
        db.includeToolbar.appbar.setVisibility(visibility);
        getToolbar().setVisibility(visibility);
        if (hasToolbar()) {
            initToolbar();
        }
    }

    private void initToolbar() {
        // The content is padded by the toolbar height so it starts below the toolbar;
        // setOverlayContent can change this later.
        int toolbarSize = ViewUtils.getToolbarSize(this);
        setContainerTopPadding(toolbarSize);
        if (getHasElevation()) {
            // This is 4 dp in pixels; at density 2.0 the elevation is 8 px.
            ViewCompat.setElevation(getToolbar(), 4 * getResources().getDisplayMetrics().density);
        }
        setSupportActionBar(getToolbar());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Uses the current backEnabled, so a setBackEnabled call made before this point
            // already takes effect here.
            actionBar.setDisplayHomeAsUpEnabled(backEnabled);
        }
        // The screen's own title: the action bar puts it on the toolbar, also when onPostCreate hands on the title again.
        if (getPageTitleRes() != -1) {
            setTitle(getPageTitleRes());
        } else {
            setTitle(getPageTitle());
        }
    }

    private void setContainerTopPadding(int pad) {
        // Only the top padding changes; the left, right and bottom padding keep their values.
        db.container.setPadding(db.container.getPaddingLeft(), pad, db.container.getPaddingRight(),
                db.container.getPaddingBottom());
    }

    @Nullable
    public T getFragment() {
        return fragment;
    }

    @NonNull
    public Toolbar getToolbar() {
        return db.includeToolbar.toolbar.carsToolbar;
    }

    public void setTitleTextColor(int color) {
        getToolbar().setTitleTextColor(color);
    }

    public void applyNoElevation() {
        db.includeToolbar.appbar.setStateListAnimator(
                AnimatorInflater.loadStateListAnimator(this, R.animator.appbar_elevation_off));
    }

    /**
     * With overlay the content starts under the toolbar; without, below it.
     */
    public void setOverlayContent(boolean overlay) {
        // Without a toolbar the padding is always 0. With a toolbar it is 0 for overlay and the
        // toolbar height otherwise.
        setContainerTopPadding(overlay || !hasToolbar() ? 0 : ViewUtils.getToolbarSize(this));
    }

    public void setFragmentAttachListener(@Nullable FragmentAttachListener listener) {
        fragmentAttachListener = listener;
    }

    /**
     * While disabled, neither the back key nor the up button leaves the screen.
     */
    public void setBackEnabled(boolean enabled) {
        // The key and the arrow are kept in step; the arrow changes only once an action bar
        // exists.
        backEnabled = enabled;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so the backEnabled check covers it too. It returns
            // true even when the press is ignored.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // While back is disabled the press is swallowed and the screen stays.
        if (backEnabled) {
            super.onBackPressed();
        }
    }

    public interface FragmentAttachListener {
        void onFragmentAttached(@NonNull Fragment fragment);
    }
}
