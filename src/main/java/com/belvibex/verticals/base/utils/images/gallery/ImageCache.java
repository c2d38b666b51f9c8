package com.belvibex.verticals.base.utils.images.gallery;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.collection.LruCache;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * In-memory cache of gallery thumbnails, kept in a retained fragment so it outlives configuration
 * changes of the screen that uses it.
 */
public class ImageCache {

    private static final String TAG = "ImageCache";

    public static class ImageCacheParams {
        float cacheSizeFactor = 0.1f;

        /**
         * The share of the app's maximum memory the cache may fill, for example 0.12 for 12%.
         */
        public void setCacheSizeFactor(float cacheSizeFactor) {
            this.cacheSizeFactor = cacheSizeFactor;
        }
    }

    private final LruCache<Long, Bitmap> memoryCache;

    ImageCache(ImageCacheParams params) {
        int maxKilobytes = Math.max(1, Math.round(Runtime.getRuntime().maxMemory() / 1024 * params.cacheSizeFactor));
        memoryCache = new LruCache<Long, Bitmap>(maxKilobytes) {
            @Override
            protected int sizeOf(Long key, Bitmap bitmap) {
                return Math.max(1, bitmap.getByteCount() / 1024);
            }
        };
    }

    /**
     * The cache kept for this fragment manager, created with the params on first use.
     */
    static ImageCache findOrCreate(FragmentManager fragmentManager, ImageCacheParams params) {
        RetainFragment holder = (RetainFragment) fragmentManager.findFragmentByTag(TAG);
        if (holder == null) {
            holder = new RetainFragment();
            fragmentManager.beginTransaction().add(holder, TAG).commitAllowingStateLoss();
        }
        if (holder.imageCache == null) {
            holder.imageCache = new ImageCache(params);
        }
        return holder.imageCache;
    }

    Bitmap get(Long imageId) {
        return memoryCache.get(imageId);
    }

    void put(Long imageId, Bitmap bitmap) {
        memoryCache.put(imageId, bitmap);
    }

    void clear() {
        memoryCache.evictAll();
    }

    public static class RetainFragment extends Fragment {
        ImageCache imageCache;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }
    }
}
