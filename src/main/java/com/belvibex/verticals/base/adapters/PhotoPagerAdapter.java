/*
 * Builds each page's fragment only when the pager asks for its position; the state-saving base
 * class may drop far pages and rebuild them later from their saved state.
 */
package com.belvibex.verticals.base.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belvibex.verticals.base.fragments.gallery.photo_zoom.FullZoomablePhotoFragment;

import java.util.List;

/**
 * One zoomable photo page per photo address.
 */
public class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> photos;

    public PhotoPagerAdapter(FragmentManager fragmentManager, List<String> photos) {
        // Only the page in view is resumed; the pages kept beside it stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.photos = photos;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return FullZoomablePhotoFragment.newInstance(photos.get(position));
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return photos == null ? 0 : photos.size();
    }
}
