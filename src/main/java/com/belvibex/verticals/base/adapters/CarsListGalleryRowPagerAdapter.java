package com.belvibex.verticals.base.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the photos of one ad inside a gallery row of the results list. The row holder
 * keeps one adapter and refills ad, row position and images on every bind. The page shown is
 * written back to the ad's galleryPosition, so a recycled row opens on the same photo, and the
 * counter view shows the 1-based page.
 */
public class CarsListGalleryRowPagerAdapter extends PagerAdapter {

    public interface GalleryRowItemListener {
        void onGalleryRowItemPressed(int photoPosition, int rowPosition, @Nullable Ad ad);
    }

    private final Context context;
    private final ViewPager pager;
    private final TextView counterIndex;
    private final CarsTracker carsTracker;
    private final List<ImageView> loadingViews = new ArrayList<>();
    @Nullable
    private GalleryRowItemListener galleryRowItemListener;
    private List<String> images;
    @Nullable
    private Ad ad;
    private int rowPosition;

    public CarsListGalleryRowPagerAdapter(Context context, List<String> images, ViewPager pager,
                                          @Nullable GalleryRowItemListener galleryRowItemListener,
                                          TextView counterIndex, CarsTracker carsTracker) {
        this.context = context;
        this.images = images;
        this.pager = pager;
        this.galleryRowItemListener = galleryRowItemListener;
        this.counterIndex = counterIndex;
        this.carsTracker = carsTracker;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the adapter set on the pager follows its pages.
                if (CarsListGalleryRowPagerAdapter.this.pager.getAdapter() != CarsListGalleryRowPagerAdapter.this) return;
                CarsListGalleryRowPagerAdapter.this.counterIndex.setText(String.valueOf(position + 1));
                Ad current = ad;
                if (current != null && current.getGalleryPosition() != position) {
                    current.setGalleryPosition(position);
                    CarsListGalleryRowPagerAdapter.this.carsTracker.trackWithNinja("gallery_swipe", current);
                }
            }
        });
    }

    @Nullable
    public Ad getAd() {
        return ad;
    }

    public void setAd(@Nullable Ad ad) {
        this.ad = ad;
    }

    public int getRowPosition() {
        return rowPosition;
    }

    public void setRowPosition(int rowPosition) {
        this.rowPosition = rowPosition;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public void setGalleryRowItemPressedListener(@Nullable GalleryRowItemListener listener) {
        this.galleryRowItemListener = listener;
    }

    /**
     * Cancels the photo loads still running for the previous ad, so they cannot land in pages that
     * now show another ad.
     */
    public void stopLoadingImagesTasks() {
        for (ImageView view : loadingViews) {
            Picasso.get().cancelRequest(view);
        }
        loadingViews.clear();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    // Pages are rebuilt after the image list changes.
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(v -> {
            if (galleryRowItemListener != null) {
                galleryRowItemListener.onGalleryRowItemPressed(position, rowPosition, ad);
            }
        });
        container.addView(imageView);
        loadingViews.add(imageView);
        Picasso.get()
                .load(images.get(position))
                .config(Bitmap.Config.RGB_565)
                .into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ImageView imageView = (ImageView) object;
        Picasso.get().cancelRequest(imageView);
        loadingViews.remove(imageView);
        container.removeView(imageView);
    }
}
