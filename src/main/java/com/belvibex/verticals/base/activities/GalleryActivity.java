/*
 * Builds the intent for the full-screen gallery, hosts the pager fragment and keeps a running
 * activity result. On a fresh start it reads the photo list, the start position and the ad id from
 * the intent and hands them to AdGalleryFragment. After recreation it restores the position and
 * the zoom count from the saved state, and the fragment manager brings the fragment back. Each
 * call to updateCurrentPosition or incrementZoomCounter rewrites the result, so the caller gets
 * whatever was set last when the screen closes.
 */
package com.belvibex.verticals.base.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.belvibex.verticals.base.fragments.AdGalleryFragment;

import java.util.ArrayList;

import pl.otomoto.R;

/**
 * Full-screen, zoomable photos of one ad. The photo shown last and how many photos were zoomed are
 * returned to the caller.
 */
public class GalleryActivity extends BaseActivity {

    public static final String EXTRA_PHOTOS = "photos";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_AD_ID = "ad_id";
    public static final String EXTRA_ZOOM_COUNTER = "zoomCounter";

    private int currentPosition;
    private int zoomCounter;

    public static Intent newIntent(Context context, ArrayList<String> photos, int position, String adId) {
        return new Intent(context, GalleryActivity.class)
                .putStringArrayListExtra(EXTRA_PHOTOS, photos)
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_AD_ID, adId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // This runs only on a fresh start; after recreation a new fragment here would replace the
        // restored one and drop its state.
        if (savedInstanceState == null) {
            ArrayList<String> photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
            // A missing list becomes empty, so the fragment is told there are 0 photos instead of
            // the code failing on size().
            if (photos == null) {
                photos = new ArrayList<>();
            }
            int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
            AdGalleryFragment fragment = AdGalleryFragment.newInstance(position, photos.size(),
                    getIntent().getStringExtra(EXTRA_AD_ID), photos, position);
            getSupportFragmentManager().beginTransaction().replace(R.id.gallery_container, fragment).commit();
        } else {
            // Both fields stay 0 on a fresh start until something reports a position or a zoom.
            currentPosition = savedInstanceState.getInt(EXTRA_POSITION);
            zoomCounter = savedInstanceState.getInt(EXTRA_ZOOM_COUNTER);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_POSITION, currentPosition);
        outState.putInt(EXTRA_ZOOM_COUNTER, zoomCounter);
    }

    public void updateCurrentPosition(int position) {
        currentPosition = position;
        updateResult();
    }

    public void incrementZoomCounter() {
        zoomCounter++;
        updateResult();
    }

    /**
     * Each call replaces the whole result. For example, after position 3 and two zooms the caller
     * reads position 3 and zoomCounter 2. If the screen closes before any report, Android returns
     * its default RESULT_CANCELED with no data.
     */
    private void updateResult() {
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra(EXTRA_POSITION, currentPosition)
                .putExtra(EXTRA_ZOOM_COUNTER, zoomCounter));
    }
}
