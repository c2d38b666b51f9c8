/*
 * Shows an ad's photos in a swipeable pager with a 1-based counter and a circle indicator, reports
 * the selected page to the host GalleryActivity and tracks swipes. newInstance packs the photos,
 * counts, ad id and start page into arguments that onCreate reads back. onCreateView finds the
 * views, and onActivityCreated then wires the adapter, counter and page listener. The page to show
 * lives in currentPosition, which is copied from the pager before saving and restored by
 * StateSaver after recreation.
 */
package com.belvibex.verticals.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evernote.android.state.State;
import com.evernote.android.state.StateSaver;
import com.belvibex.verticals.base.activities.GalleryActivity;
import com.belvibex.verticals.base.adapters.PhotoPagerAdapter;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.views.pager.ExtendedViewPager;
import com.belvibex.verticals.base.widgets.indicators.CircleIndicator;
import com.belvibex.verticals.base.widgets.views.NumberOfItemsLabel;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import pl.otomoto.R;

public class AdGalleryFragment extends Fragment {

    private static final String ARGS_PHOTOS_KEY = "photos";
    private static final String ARGS_POSITION_KEY = "currentPosition";
    private static final String ARGS_GALLERY_POS = "galleryPosition";
    private static final String ARGS_PHOTOS_SIZE = "photosSize";
    private static final String ARGS_AD_ID = "ad_id";

    /**
     * Changed only in onCreate, on restore and in onSaveInstanceState. Swipes update the
     * listener's own copy, not this field.
     */
    @State
    protected int currentPosition;

    private NumberOfItemsLabel photoCounter;
    private ExtendedViewPager pager;
    private ArrayList<String> photos;
    /**
     * Counter total, taken as passed rather than from photos.size().
     */
    private int photosSize;
    /**
     * Counter start index, used only on first creation.
     */
    private int galleryPosition;
    private String adId;

    @Inject
    CarsTracker carsTracker;
    private CircleIndicator indicator;

    /**
     * Everything goes into the arguments Bundle, which the framework keeps across recreation.
     * onCreate reads it back under the same keys.
     */
    public static AdGalleryFragment newInstance(int galleryPosition, int photosSize, String adId, ArrayList<String> photos, int currentPosition) {
        AdGalleryFragment fragment = new AdGalleryFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(ARGS_PHOTOS_KEY, photos);
        args.putInt(ARGS_POSITION_KEY, currentPosition);
        args.putInt(ARGS_GALLERY_POS, galleryPosition);
        args.putInt(ARGS_PHOTOS_SIZE, photosSize);
        args.putString(ARGS_AD_ID, adId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so carsTracker is set before the rest of the
        // lifecycle runs.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance, because params is used without a null check.
        Bundle params = getArguments();
        photos = params.getStringArrayList(ARGS_PHOTOS_KEY);
        photosSize = params.getInt(ARGS_PHOTOS_SIZE);
        galleryPosition = params.getInt(ARGS_GALLERY_POS);
        adId = params.getString(ARGS_AD_ID);

        // A fresh start takes the page from the arguments. After recreation the saved page
        // replaces it.
        if (savedInstanceState == null) {
            currentPosition = params.getInt(ARGS_POSITION_KEY);
        } else {
            StateSaver.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        photoCounter.reset();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        photoCounter.reset();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies the pager's page into the @State field just before saving, so the saved value
        // includes swipes made since creation.
        currentPosition = pager.getCurrentItem();
        StateSaver.saveInstanceState(this, outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gallery, container, false);

        photoCounter = rootView.findViewById(R.id.fragment_gallery_photo_count);
        pager = rootView.findViewById(R.id.gallery2);
        indicator = rootView.findViewById(R.id.circleIndicator);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        PhotoPagerAdapter adapter = new PhotoPagerAdapter(getChildFragmentManager(), photos);
        pager.setAdapter(adapter);

        pager.setCurrentItem(currentPosition);

        photoCounter.setTotalNumberOfItems(photosSize);
        // The label is 1-based and starts from galleryPosition on first creation, or from the
        // restored pager page after recreation. For example, galleryPosition 0 shows 1.
        photoCounter.setIndexOfCurrentItem((savedInstanceState == null ? galleryPosition : currentPosition) + 1);
        indicator.setViewPager(pager);
        // Added after setCurrentItem, so the initial jump is neither tracked nor reported.
        setViewPagerListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((GalleryActivity) getActivity()).updateCurrentPosition(currentPosition);
    }

    private void setViewPagerListener() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // This is separate from the fragment's field. It starts at the pager's current page,
            // then holds the previously selected page for swipe tracking.
            private int currentPosition = pager.getCurrentItem();

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ((GalleryActivity) getActivity()).updateCurrentPosition(position);
                // With 5 photos, only index 4 counts as last.
                boolean isLastPosition = position == pager.getAdapter().getCount() - 1;
                // Passes the page being left and the new page, so trackSwipe can tell the
                // direction.
                trackSwipe(isLastPosition, currentPosition, position);
                photoCounter.setIndexOfCurrentItem(pager.getCurrentItem() + 1);
                // Updated after tracking, so trackSwipe above still saw the previous page.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A forward swipe to any page but the last sends gallery_open_swipe, reaching the last page
     * sends gallery_open_swipe_end, and other backward swipes send nothing. With 5 photos, 1 to 2
     * sends gallery_open_swipe, 3 to 4 sends gallery_open_swipe_end, and 3 to 2 sends nothing. The
     * currentPosition parameter hides the field of the same name.
     */
    private void trackSwipe(boolean isLastPosition, int currentPosition, int newPosition) {
        Map<String, String> dimensions = new HashMap<>();
        dimensions.put("touch_point_page", "ad_page");
        dimensions.put("ad_id", adId);
        if (newPosition < currentPosition || isLastPosition) {
            if (isLastPosition) {
                carsTracker.trackWithNinja("gallery_open_swipe_end", dimensions);
            }
        } else {
            carsTracker.trackWithNinja("gallery_open_swipe", dimensions);
        }
    }
}
