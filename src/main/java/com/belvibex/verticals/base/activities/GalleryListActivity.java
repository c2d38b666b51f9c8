/*
 * Hosts GalleryListFragment with the photo list and the ad id taken from the intent. A tapped
 * index reopens the same list in GalleryActivity. It reuses GalleryActivity's extra keys and
 * layout, so both screens read the same intent fields.
 */
package com.belvibex.verticals.base.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvibex.verticals.base.fragments.gallery.list.GalleryListFragment;

import java.util.ArrayList;

import pl.otomoto.R;

/**
 * A grid of the photos of one ad; a tap opens the photo in the full-screen gallery.
 */
public class GalleryListActivity extends BaseActivity {

    private ArrayList<String> photos;
    private String adId;

    public static Intent newIntent(Context context, ArrayList<String> photos, String adId) {
        return new Intent(context, GalleryListActivity.class)
                .putStringArrayListExtra(GalleryActivity.EXTRA_PHOTOS, photos)
                .putExtra(GalleryActivity.EXTRA_AD_ID, adId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // These are read on every creation, also after a restore, because openZoomViewPager needs
        // them even when the fragment came back from saved state.
        photos = getIntent().getStringArrayListExtra(GalleryActivity.EXTRA_PHOTOS);
        adId = getIntent().getStringExtra(GalleryActivity.EXTRA_AD_ID);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.gallery_container, GalleryListFragment.newInstance(photos, adId))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void openZoomViewPager(int index) {
        // The gallery is started without asking for a result, so its returned position and zoom
        // count are not read here.
        startActivity(GalleryActivity.newIntent(this, photos, index, adId));
    }
}
