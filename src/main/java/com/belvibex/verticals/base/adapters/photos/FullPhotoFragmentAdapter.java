/*
 * Pages through a list of advert photos, creating one full-size preview fragment per photo when
 * the pager asks for it. The page count follows the current list, and replacing the list through
 * setPhotos tells the pager to refresh.
 */
package com.belvibex.verticals.base.adapters.photos;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belvibex.verticals.cars.favourites.view.adapters.secondary.DirectStateFragmentPagerAdapter;
import com.belvibex.verticals.base.data.NewAdvertPhoto;
import com.belvibex.verticals.base.fragments.postad.FullPhotoPreviewFragment;

import java.util.ArrayList;

public class FullPhotoFragmentAdapter extends DirectStateFragmentPagerAdapter<FullPhotoPreviewFragment> {

    private ArrayList<NewAdvertPhoto> photos;

    public FullPhotoFragmentAdapter(FragmentManager fm, ArrayList<NewAdvertPhoto> photos) {
        super(fm);
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager can be built before any photos exist.
        if (photos != null && !photos.isEmpty()) {
            return photos.size();
        } else {
            return 0;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return FullPhotoPreviewFragment.newInstance(photos.get(position));
    }

    public void setPhotos(ArrayList<NewAdvertPhoto> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }
}
